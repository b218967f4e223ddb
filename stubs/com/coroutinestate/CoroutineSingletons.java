package com.coroutinestate;

/** Shim: kotlin's COROUTINE_SUSPENDED marker under a de-minified name. */
public final class CoroutineSingletons {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
