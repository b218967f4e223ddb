package com.support;

/** Shim: kotlin's coroutine and reflection intrinsics under a de-minified name (merged library code); createCoroutine stays a declaration. */
public final class KotlinSupport {
    public static native Object createCoroutine(Object block, Object receiver, Object completion);

    /** The type of the class, without arguments (kotlin-reflect's KClassifiers.createType), from the stdlib's own type reference. */
    public static kotlin.reflect.KType createType(kotlin.reflect.KClass<?> type) {
        return kotlin.jvm.internal.Reflection.typeOf(kotlin.jvm.JvmClassMappingKt.getJavaObjectType(type));
    }
}
