package com.t1;

/** Declaration: a TextView helper under its minified name (merged library code; no app job runs it). */
public class g {
    public g(android.widget.TextView textView) {}
}
