package com.Zc;

/** Declaration: a kotlinx-serialization internal under its minified name (merged library code; no app job runs it). */
public final class a {
    public Object b;

    public static native void a(a builder, String name, Object descriptor);
}
