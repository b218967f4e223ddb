package com.T3;

import coil.size.Size;

/** Shim: coil's Size under its minified name, holding the real one. */
public final class h {
    public static final h c = new h(Size.ORIGINAL);
    public final Size size;
    /** Width and height: a {@link a} for a pixel dimension, else coil's own Dimension. */
    public final Object a;
    public final Object b;

    public h(Size size) {
        this.size = size;
        a = dimension(size.getWidth());
        b = dimension(size.getHeight());
    }

    private static Object dimension(coil.size.Dimension dimension) {
        return dimension instanceof coil.size.Dimension.Pixels ? new a(((coil.size.Dimension.Pixels) dimension).px) : dimension;
    }

    @Override
    public String toString() {
        return size.toString();
    }
}
