package com.collections;

/** Shim: a kotlin stdlib helper under a de-minified name, handing on to kotlin. */
import com.core.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtils {
    public static LinkedHashMap mutableMapOf(Pair... pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (Pair pair : pairs) map.put(pair.first, pair.second);
        return map;
    }

    public static Map mapOf(Pair pair) {
        return mutableMapOf(pair);
    }
}
