package com.f2;

/** Declaration: a media3 (ExoPlayer) type under its minified name (merged library code; no app job runs it). */
public class p implements Runnable {
    public p(s player, int kind) {}

    @Override
    public native void run();
}
