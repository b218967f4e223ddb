package com.k3;

/** Shim: a Glide cache type under its minified name. */
/** Makes the pooled objects of a pool; kind 4 makes SHA-256 digest holders. */
public final class f {
    public f(int kind) {}

    public Object create() {
        return new com.l6.g();
    }
}
