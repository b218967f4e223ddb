package com.S7;

/** Declaration: a Google Play services type under its minified name (merged library code; no app job runs it). */
public interface f {}
