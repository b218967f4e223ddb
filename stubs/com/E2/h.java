package com.E2;

/** Declaration: media3's Id3Decoder under its minified name; q0 = decode(data, size) (merged library code; no app job runs it). */
public class h {
    public h(Object framePredicate) {}

    public native com.I1.H q0(int size, byte[] data);
}
