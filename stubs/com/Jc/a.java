package com.Jc;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** Shim: kotlin's Charsets under its minified name. */
public final class a {
    public static final Charset a = Charsets.UTF_8;

    private a() {}
}
