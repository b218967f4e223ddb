package com.m2;

/** Declaration: media3's Loader under its minified name; e is DONT_RETRY (merged library code; no app job runs it). */
public class l {
    public static com.Y2.e e;
}
