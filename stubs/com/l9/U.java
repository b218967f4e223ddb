package com.l9;

/** Shim: Guava's CollectPreconditions under its minified name. */
public final class U {
    public static int f(int value, String name) {
        if (value < 0) throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        return value;
    }
}
