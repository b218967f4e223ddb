package com.f2;

/** Declaration: a media3 (ExoPlayer) type under its minified name (merged library code; no app job runs it). */
public class c {
    public Format j;

    public static class Format {
        public String b;
    }
}
