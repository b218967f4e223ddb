package com.l0;

/** Declaration: a Jetpack Compose type under its minified name (merged library code; no app job runs it). */
public final class C {
    public static native Object j(Object node, int kind);
}
