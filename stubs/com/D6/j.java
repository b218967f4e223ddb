package com.D6;

/** Shim: a Glide cache type under its minified name. */
import java.util.LinkedHashMap;
import java.util.Map;

/** Least-recently-used map of at most maxSize entries. */
public class j {
    private final LinkedHashMap<Object, Object> map;

    public j(long maxSize) {
        map = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                return size() > maxSize;
            }
        };
    }

    public Object a(Object key) {
        return map.get(key);
    }

    public Object d(Object key, Object value) {
        return map.put(key, value);
    }
}
