package com.xc;

/** Declaration: kotlin-reflect's type checker type under its minified name (merged library code; no app job runs it). */
public final class c {
    public static native boolean j(b0 type);

    public static native Object D(b0 type);

    public static native b0 e(Object lower, Object upper);
}
