package com.c0;

/** Declaration: a Compose value holder under its minified name (merged library code; no app job runs it). */
public class a {
    public a(int value) {}
}
