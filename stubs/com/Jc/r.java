package com.Jc;

import kotlin.text.StringsKt;

/** Shim: kotlin's StringsKt under its minified name. */
public final class r {
    private r() {}

    public static boolean y0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
