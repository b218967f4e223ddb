package com.Vb;

/** Declaration: a kotlin-reflect descriptor under its minified name; A is a lazy value, E its properties (merged library code; no app job runs it). */
public class u {
    public static Object[] E;
    public kotlin.Lazy<?> A;
}
