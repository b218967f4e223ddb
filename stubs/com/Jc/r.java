package com.Jc;

import kotlin.text.StringsKt;

/** Shim: kotlin's StringsKt under its minified name. */
public final class r {
    private r() {}

    public static int w0(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static CharSequence S0(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    public static boolean y0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
