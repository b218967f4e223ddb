package com.I;

/** Shim: Compose's MutableVector under its minified name. */
public final class d {
    public Object[] c;
    public int s;

    public d(Object[] content) {
        c = content;
    }

    /** removeAt. */
    public native Object n(int index);
}
