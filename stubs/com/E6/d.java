package com.E6;

/** Shim: a Glide cache type under its minified name. */
public final class d {
    public static com.g.r a(int size, com.k3.f factory) {
        return new com.g.r(size, factory);
    }
}
