package com.L1;

/** Shim: media3's Util under its minified name (o is a declaration only). */
public final class N {
    /** A media3 constant that merged code reads only to initialise the class. */
    public static String a_3;

    public static native Object o(Object looper);

    public static long O(long timeUs) {
        return timeUs / 1000;
    }

    public static long d0(long timeMs) {
        return timeMs * 1000;
    }
}
