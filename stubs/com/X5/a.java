package com.X5;

/** Declaration: a tab adapter under its minified name; a is its tab list (merged library code; no app job runs it). */
public class a {
    public java.util.List<Object> a;
}
