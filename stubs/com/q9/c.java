package com.q9;

/** Declaration: Guava's AbstractFuture.Failure under its minified name (merged library code; no app job runs it). */
public class c {
    public c(Throwable exception) {}
}
