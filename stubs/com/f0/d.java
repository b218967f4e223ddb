package com.f0;

/** Declaration: Compose's pointer input Node under its minified name (merged library code; no app job runs it). */
public class d {
    public Modifier s;
    public Hits t;

    public native void F();

    public native void G();

    public native boolean x(com.D.n changes, com.j0.j coordinates, com.bd.p event, boolean isInBounds);

    /** Its modifier node: B = isAttached. */
    public static class Modifier {
        public boolean B;
    }

    /** Its pointer ids: a = size. */
    public static class Hits {
        public int a;
    }
}
