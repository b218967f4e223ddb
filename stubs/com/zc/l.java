package com.zc;

/** Declaration: kotlin-reflect's type checker type under its minified name (merged library code; no app job runs it). */
public final class l {
    public static native com.xc.b0 c(k kind, String... args);
}
