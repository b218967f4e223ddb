package com.bd;

/** Declaration: a kotlinx-serialization internal under its minified name (merged library code; no app job runs it). */
public class a0<A, B, C> {
    public String[] e;

    public native com.Zc.g i(int index);
}
