package com.Q3;

/** Declaration: coil's MemoryCache under its minified name (merged library code; no app job runs it). */
public interface c {}
