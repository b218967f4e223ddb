package com.cb;

import kotlin.Pair;

/** Shim: kotlin.Pair under its minified name; {@link #pair()} hands on the real Pair. */
public final class o<A, B> {
    public final A first;
    public final B second;

    public o(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A component1() {
        return first;
    }

    public B component2() {
        return second;
    }

    public Pair<A, B> pair() {
        return new Pair<>(first, second);
    }
}
