package com.S3;

/** Shim: coil's Parameters under its minified name; c holds its values by key. */
public final class p {
    public final java.util.Map<String, Object> c;

    public p(java.util.Map<String, Object> values) {
        c = values;
    }
}
