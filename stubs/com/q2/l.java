package com.q2;

/** Declaration: media3's DefaultExtractorInput under its minified name: u = peekFully, a = advancePeekPosition, v the peek position (merged library code; no app job runs it). */
public class l {
    public int v;

    public native boolean u(byte[] target, int offset, int length, boolean allowEndOfInput);

    public native boolean a(int length, boolean allowEndOfInput);
}
