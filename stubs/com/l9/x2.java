package com.l9;

/** Declaration: a Guava map entry view under its minified name (merged library code; no app job runs it). */
public class x2 {
    public x2(java.util.Map.Entry entry, B2 owner) {}
}
