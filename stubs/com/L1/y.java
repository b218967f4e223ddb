package com.L1;

/** Declaration: media3's ParsableByteArray under its minified name: a_3 data, b position, c limit (merged library code; no app job runs it). */
public class y {
    public byte[] a_3;
    public int b;
    public int c;

    public y(int limit) {
        a_3 = new byte[limit];
        c = limit;
    }

    public native void N(int position);

    public native void M(int limit);

    public native int a();

    public native int D();

    public native void O(int bytes);

    public native int z();

    public native int i();

    public native void c(int limit);
}
