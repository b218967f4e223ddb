package com.text;

/** Shim: a kotlin stdlib helper under a de-minified name, handing on to kotlin. */
public final class StringUtils {
    public static String build(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** kotlin-stdlib's StringsKt.trim. */
    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    /** kotlin-stdlib's StringsKt.trim of a String. */
    public static String trim(String text) {
        return kotlin.text.StringsKt.trim(text).toString();
    }
}
