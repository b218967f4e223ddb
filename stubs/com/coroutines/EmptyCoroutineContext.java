package com.coroutines;

/** Declaration: kotlin's EmptyCoroutineContext under a de-minified name (merged library code). */
import com.functions.Function2;

public final class EmptyCoroutineContext implements CoroutineContext {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public Object fold(Object initial, Function2 operation) {
        return initial;
    }
}
