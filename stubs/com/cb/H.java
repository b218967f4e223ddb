package com.cb;

import kotlin.Unit;

/** Shim: kotlin.Unit's instance under its minified name. */
public final class H {
    public static final Unit a = Unit.INSTANCE;

    private H() {}
}
