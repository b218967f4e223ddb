package com.s8;

/** Declaration: Play services' TaskCompletionSource under its minified name (merged library code; no app job runs it). */
public class g {
    public native void b(Object result);
}
