package com.coroutines;

/** Declaration: kotlin's CoroutineContext under a de-minified name (merged library code). */
import com.functions.Function2;

public interface CoroutineContext {
    Object fold(Object initial, Function2 operation);
}
