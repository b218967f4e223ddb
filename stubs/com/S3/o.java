package com.S3;

/** Declaration: coil's Options under its minified name: a its context, c its size (merged library code; no app job runs it). */
public class o {
    public android.content.Context a;
    public com.T3.h c;
}
