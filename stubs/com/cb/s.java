package com.cb;

import kotlin.Result;
import kotlin.ResultKt;

/** Shim: kotlin's Result (a boxed value or a Failure) under its minified name. */
public final class s {
    private s() {}

    public static Object constructor_impl(Object value) {
        return value;
    }

    public static boolean isFailure_impl(Object value) {
        return value instanceof Result.Failure;
    }

    /** createFailure: the failure value of exception. */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
