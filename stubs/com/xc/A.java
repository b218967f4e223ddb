package com.xc;

/** Declaration: kotlin-reflect's type checker type under its minified name (merged library code; no app job runs it). */
public interface A extends b0, com.Ac.e {}
