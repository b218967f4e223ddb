package com.G;

/** Declaration: a Compose state factory under its minified name (merged library code; no app job runs it). */
public final class d {
    public static native Object y(Object value);
}
