package com.L7;

/** Shim: media3's Assertions under its minified name. */
public final class b_2 {
    public static void c0(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static void X(String message, Object value) {
        if (value == null) throw new NullPointerException(message);
    }
}
