package com.eb;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/** Shim: kotlin's ArraysKt under its minified name; q1 is joinToString with its default mask. */
public final class o {
    private o() {}

    public static String q1(Object[] array, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return ArraysKt.joinToString(array, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1,
                "...", transform);
    }
}
