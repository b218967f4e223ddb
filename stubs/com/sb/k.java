package com.sb;

import kotlin.jvm.internal.Intrinsics;

/** Shim: kotlin's Intrinsics under its minified name; the callers put the name first. */
public final class k {
    private k() {}

    public static boolean a(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void i(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
