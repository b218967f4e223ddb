package com.descriptors;

/** Declaration: a kotlin-reflect descriptor type under a de-minified name (merged library code; no app job runs it). */
public interface Visibility {}
