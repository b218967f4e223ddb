package com.coroutines;

/** Declaration: kotlin's CoroutineContext.Key under a de-minified name (merged library code). */
public interface ContextKey {}
