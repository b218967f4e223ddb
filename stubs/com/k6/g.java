package com.k6;

/** Shim: a Glide cache type under its minified name. */
public interface g {
    void a();
}
