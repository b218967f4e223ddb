package com.D;

/** Declaration: a Compose collection type under its minified name (merged library code; no app job runs it). */
public class n {}
