package com.X3;

/** Declaration: coil's request utilities under their minified name; a = allowInexactSize (merged library code; no app job runs it). */
public final class g {
    public static native boolean a(com.S3.k request);
}
