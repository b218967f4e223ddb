package com.zd;

/** Shim: Guava's Ascii.toUpperCase under its minified name. */
import java.util.Locale;

public final class f {
    public static String m0(String text) {
        return text == null ? null : text.toUpperCase(Locale.ROOT);
    }
}
