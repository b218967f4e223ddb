package com.eb;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Shim: kotlin's EmptySet under its minified name. */
public final class A {
    public static final Set<Object> INSTANCE = SetsKt.emptySet();

    private A() {}
}
