package com.Xc;

/** Declaration: a kotlinx-serialization internal under its minified name (merged library code; no app job runs it). */
public class d<T> {
    public N a_3;
    public Object b;

    public interface N {
        String g();
    }
}
