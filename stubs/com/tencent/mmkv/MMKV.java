package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcelable;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Tencent's MMKV, whose native store cannot load on this host: each store is an
 * in-memory map kept for the life of the process, with MMKV's encode/decode calls and the
 * minified names the app calls (j = defaultMMKV, u = mmkvWithID, g = decodeString,
 * f = decodeParcelable, l = encode).
 */
public class MMKV {
    /**
     * Each id's store lives only in this process-wide in-memory map, whereas MMKV keeps each id in
     * files under its root directory, so nothing stored here outlasts the process.
     */
    private static final Map<String, MMKV> stores = new ConcurrentHashMap<>();
    private static String rootDir;
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public static String initialize(Context context, MMKVLogLevel level) {
        // Only records the path and ignores level; unlike MMKV, nothing native is loaded and
        // nothing is created on disk.
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    public static MMKV mmkvWithID(String id) {
        // Works even before initialize has run, where MMKV throws IllegalStateException.
        return stores.computeIfAbsent(id, key -> new MMKV());
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV j() {
        return defaultMMKV();
    }

    public static MMKV u(String id) {
        return mmkvWithID(id);
    }

    private boolean put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key, T defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : (T) value;
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, Set<String> value) {
        return put(key, value);
    }

    public boolean encode(String key, Parcelable value) {
        return put(key, value);
    }

    public boolean l(String key, Parcelable value) {
        return encode(key, value);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return get(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return get(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return get(key, defaultValue);
    }

    public String decodeString(String key) {
        return get(key, null);
    }

    public String g(String key) {
        return decodeString(key);
    }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        return get(key, defaultValue);
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> type) {
        return decodeParcelable(key, type, null);
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> type, T defaultValue) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    public <T extends Parcelable> T f(Class<T> type, String key) {
        return decodeParcelable(key, type);
    }
}
