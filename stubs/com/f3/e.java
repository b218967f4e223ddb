package com.f3;

/** Declaration: mediarouter's GlobalMediaRouter under its minified name (merged library code; no app job runs it). */
public class e {
    public w y;
    public w e_2;
    public N x;
    public N d;
    public L f;

    public native String b(M provider, String descriptorId);

    public native void o(N route, r descriptor);
}
