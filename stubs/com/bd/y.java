package com.bd;

/** Declaration: a kotlinx-serialization internal under its minified name (merged library code; no app job runs it). */
public class y<T> {
    public Object b;
}
