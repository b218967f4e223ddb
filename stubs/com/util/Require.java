package com.util;

/** Shim: androidx.core's Preconditions under a de-minified name. */
public final class Require {
    public static <T> T notNull(String message, T value) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
