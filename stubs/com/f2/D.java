package com.f2;

/** Declaration: a media3 (ExoPlayer) type under its minified name (merged library code; no app job runs it). */
public class D {
    public static D c;
    public long a;
    public long b;

    public static native D a(String range) throws com.I1.J;
}
