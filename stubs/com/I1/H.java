package com.I1;

/** Declaration: media3's Metadata under its minified name (merged library code; no app job runs it). */
public class H {}
