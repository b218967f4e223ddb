package com.gc;

/** Declaration: kotlin-reflect's ClassId under its minified name; a is its package (merged library code; no app job runs it). */
public class b_2 {
    public Object a;
}
