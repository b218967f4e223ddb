package com.q9;

/** Declaration: Guava's SettableFuture under its minified name (merged library code; no app job runs it). */
public class s extends n {}
