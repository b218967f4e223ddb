package com.sb;

/** Shim: kotlin's Reflection under its minified name; a is its factory. */
public final class D {
    public static final E a = new E();

    private D() {}
}
