package com.m6;

/** Declaration: Glide's GlideExecutor under its minified name (merged library code; no app job runs it). */
public class b_2 {}
