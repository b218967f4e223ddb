package com.T3;

import coil.size.Size;

/** Shim: coil's Size under its minified name, holding the real one. */
public final class h {
    public static final h c = new h(Size.ORIGINAL);
    public final Size size;

    public h(Size size) {
        this.size = size;
    }

    /** Width and height (read as a, b): a {@link a} for a pixel dimension, else coil's own Dimension. */
    public Object getA() {
        return dimension(size.getWidth());
    }

    public Object getB() {
        return dimension(size.getHeight());
    }

    private static Object dimension(coil.size.Dimension dimension) {
        return dimension instanceof coil.size.Dimension.Pixels ? new a(((coil.size.Dimension.Pixels) dimension).px) : dimension;
    }

    @Override
    public String toString() {
        return size.toString();
    }
}
