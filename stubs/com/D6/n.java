package com.D6;

/** Shim: a Glide cache type under its minified name. */
public final class n {
    public static final char[] a = "0123456789abcdef".toCharArray();
    public static final char[] b = new char[64];
}
