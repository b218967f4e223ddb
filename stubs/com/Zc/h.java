package com.Zc;

/** Declaration: a kotlinx-serialization internal under its minified name (merged library code; no app job runs it). */
public class h<T> {
    public Object[] f;
    public com.Zc.g[] g;
}
