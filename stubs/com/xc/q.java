package com.xc;

/** Declaration: kotlin-reflect's type checker type under its minified name (merged library code; no app job runs it). */
public abstract class q implements b0 {
    public A r_2;
}
