package com.l9;

/** Shim: Guava's ImmutableCollection.Builder.expandedCapacity under its minified name. */
public final class I0 {
    public static int c(int oldCapacity, int minCapacity) {
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        return Math.max(capacity, minCapacity);
    }
}
