package com.hen.common;

/**
 * Stand-in for the Hen SDK's native decoder (a .so that cannot load here). The strings it decodes
 * stay hidden: it decodes nothing and returns null, so the callers' error paths run.
 */
public final class NativeHenUtil {
    private NativeHenUtil() {}

    public static byte[] decode(byte[] data) {
        return null;
    }
}
