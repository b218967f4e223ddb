package com.fd;

/** Declaration: okhttp's Response under its minified name (c = isSuccessful, t = code, w = body; merged library code; no app job runs it). */
public class O {
    public int t;
    public Body w;

    public native boolean c();

    public native void close();

    /** ResponseBody: k = string. */
    public static class Body {
        public native String k();
    }
}
