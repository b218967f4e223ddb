package com.m3;

/** Declaration: a merged library's holder under its minified name (no app job runs it). */
public class H<A, B, C> {
    public com.v3.a g;
}
