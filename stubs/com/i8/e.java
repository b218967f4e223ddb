package com.i8;

/** Declaration: coil's DecodeUtils under its minified name; s = computeSizeMultiplier (merged library code; no app job runs it). */
public final class e {
    public static native double s(int srcWidth, int srcHeight, int dstWidth, int dstHeight, com.T3.g scale);
}
