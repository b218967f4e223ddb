package com.l0;

/** Declaration: a Jetpack Compose type under its minified name (merged library code; no app job runs it). */
public class e {
    public Object C_2;
}
