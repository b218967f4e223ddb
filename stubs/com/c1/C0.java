package com.c1;

/** Declaration: androidx.core's WindowInsetsCompat under its minified name (merged library code; no app job runs it). */
public final class C0 {}
