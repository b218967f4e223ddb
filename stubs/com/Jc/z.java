package com.Jc;

import kotlin.text.StringsKt;

/** Shim: kotlin's StringsKt number parsing under its minified name. */
public final class z {
    private z() {}

    public static boolean m0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static Integer n0(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
