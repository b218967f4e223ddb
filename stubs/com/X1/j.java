package com.X1;

/** Declaration: media3's DASH RangedUri under its minified name (merged library code; no app job runs it). */
public class j {}
