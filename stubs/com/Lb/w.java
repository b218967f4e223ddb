package com.Lb;

/** Declaration: kotlin-reflect's storage manager under its minified name (merged library code; no app job runs it). */
public final class w {}
