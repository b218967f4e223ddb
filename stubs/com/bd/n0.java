package com.bd;

/** Declaration: a kotlinx-serialization internal under its minified name (merged library code; no app job runs it). */
public final class n0 {
    public static com.Zc.g b;
}
