package com.gc;

/** Declaration: kotlin-reflect's Name under its minified name (merged library code; no app job runs it). */
public final class f {}
