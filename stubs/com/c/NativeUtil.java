package com.c;

/**
 * Stand-in for the app's native decoder library (a .so that cannot load here). The strings it
 * decodes stay hidden: it decodes nothing and returns null, so the callers' error paths run.
 */
public final class NativeUtil {
    private NativeUtil() {}

    public static byte[] decode(byte[] data) {
        return null;
    }
}
