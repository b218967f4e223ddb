package com.typeparams;

/** Declaration: a kotlin-reflect descriptor type under a de-minified name (merged library code; no app job runs it). */
public interface TypeParameterDescriptor {}
