package com.T3;

import coil.size.Size;

/** Shim: coil's Size under its minified name, holding the real one. */
public final class h {
    public final Size size;

    public h(Size size) {
        this.size = size;
    }
}
