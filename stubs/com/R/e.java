package com.R;

/** Declaration: a Jetpack Compose type under its minified name (merged library code; no app job runs it). */
public class e {
    public int s;
    public int r;
    public e u;
}
