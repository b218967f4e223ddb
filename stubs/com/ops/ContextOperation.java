package com.ops;

/** Declaration: kotlin's CoroutineContext.plus fold step under a de-minified name (merged library code). */
import com.functions.Function2;

public final class ContextOperation implements Function2 {
    public ContextOperation(int kind) {}

    @Override
    public native Object invoke(Object accumulated, Object element);
}
