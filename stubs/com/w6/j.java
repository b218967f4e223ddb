package com.w6;

/** Declaration: Glide's RequestManagerFragment under its minified name (merged library code; no app job runs it). */
public final class j {}
