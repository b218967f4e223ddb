package com.w1;

/** Declaration: a pattern-locker view under its minified name (merged library code; no app job runs it). */
public final class v {
    public native void R();
}
