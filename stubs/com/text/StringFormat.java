package com.text;

/** Shim: kotlin's string-template builder under a de-minified name: a, b, c, value, d. */
public final class StringFormat {
    private StringFormat() {}

    public static StringBuilder format(int value, String a, String b, String c, String d) {
        return new StringBuilder().append(a).append(b).append(c).append(value).append(d);
    }
}
