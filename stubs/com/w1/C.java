package com.w1;

/** Declaration: a menu provider under its minified name (merged library code; no app job runs it). */
public interface C {
    boolean p();
}
