package com.J3;

/** Shim: coil's DataSource under its minified name. */
public final class g {
    public static final coil.decode.DataSource MEMORY_CACHE = coil.decode.DataSource.MEMORY_CACHE;

    private g() {}
}
