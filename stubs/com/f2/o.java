package com.f2;

/** Declaration: a media3 (ExoPlayer) type under its minified name (merged library code; no app job runs it). */
public class o {
    /** media3's Ascii.toLowerCase-style header name normalisation. */
    public static native String a(String name);
}
