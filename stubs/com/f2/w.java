package com.f2;

/** Declaration: a media3 (ExoPlayer) type under its minified name (merged library code; no app job runs it). */
public class w {
    public long l;
    public boolean m;
    public boolean n;
    public boolean o;

    public native void t();
}
