package com.core;

/** Shim: kotlin's Pair under a de-minified name. */
public final class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
