package com.g;

/** Declaration: an androidx media-compat type under its minified name (merged library code; no app job runs it). */
public class e {
    public e(com.e3.k callback) {}
}
