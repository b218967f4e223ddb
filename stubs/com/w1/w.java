package com.w1;

/** Declaration: a pattern-locker holder (t = its view) under its minified name (merged library code; no app job runs it). */
public final class w {
    public v t;
}
