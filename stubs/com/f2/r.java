package com.f2;

/** Declaration: a media3 (ExoPlayer) type under its minified name (merged library code; no app job runs it). */
public class r {
    public Holder a;
    public Loader b;

    public r(s player, x track, int index, Object factory) {}

    public static class Holder {
        public Object b;
    }

    public static class Loader {
        public native void f(Object loadable, Object callback, int retries);
    }
}
