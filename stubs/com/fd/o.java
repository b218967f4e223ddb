package com.fd;

/** Declaration: an okhttp-side holder under its minified name (merged library code). */
public class o {
    public Object r;

    public o() {}

    public o(int kind) {}
}
