package com.coroutines;

/** Declaration: kotlin's CoroutineContext.Element under a de-minified name (merged library code). */
public interface ContextElement extends CoroutineContext {
    ContextKey getKey();
}
