package com.H1;

/** Declaration: a Google Play services type under its minified name (merged library code; no app job runs it). */
public class b_2 {
    public Object b, c, d_2, e_2, f, g;
}
