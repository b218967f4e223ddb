package com.eb;

/** Shim: kotlin's throwIndexOverflow under its minified name. */
public final class r {
    private r() {}

    public static void x0() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
