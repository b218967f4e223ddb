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

    public static String V0(String text, char c) {
        return StringsKt.trimStart(text, new char[] {c});
    }

    public static java.util.List<String> I0(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean y0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
