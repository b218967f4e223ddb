package com.support;

/** Declaration: kotlin's coroutine and reflection intrinsics under a de-minified name (merged library code). */
public final class KotlinSupport {
    public static native Object createCoroutine(Object block, Object receiver, Object completion);

    public static native kotlin.reflect.KType createType(kotlin.reflect.KClass<?> type);
}
