package com.w1;

/** Declaration: a menu provider entry under its minified name (merged library code; no app job runs it). */
public final class D {
    public C a;
}
