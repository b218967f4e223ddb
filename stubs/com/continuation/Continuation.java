package com.continuation;

/** Declaration: kotlin's Continuation under a de-minified name (merged library code). */
public interface Continuation {}
