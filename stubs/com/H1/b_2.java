package com.H1;

/** Declaration: a Google Play services type under its minified name (merged library code; no app job runs it). */
public interface b_2 {}
