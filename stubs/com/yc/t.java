package com.yc;

/** Declaration: kotlin-reflect's type checker type under its minified name (merged library code; no app job runs it). */
public abstract class t {
    public static t a_3;

    public abstract com.xc.b0 b(java.util.List<?> types);
}
