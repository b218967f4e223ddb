package com.w6;

/** Declaration: Glide's request manager lifecycle listener under its minified name (merged library code; no app job runs it). */
public interface i {}
