package com.Jb;

/** Declaration: kotlin-reflect's Annotations under its minified name (merged library code; no app job runs it). */
public interface h {}
