package com.Zc;

/** Declaration: a kotlinx-serialization internal under its minified name (merged library code; no app job runs it). */
public final class j {
    public static Object e;
}
