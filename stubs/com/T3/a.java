package com.T3;

/** Shim: coil's Dimension.Pixels under its minified name; e is its pixel count. */
public final class a {
    public final int e;

    public a(int px) {
        e = px;
    }
}
