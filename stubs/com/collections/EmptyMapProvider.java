package com.collections;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Shim: kotlin's empty set under a de-minified name. */
public final class EmptyMapProvider {
    public static final Set<Object> INSTANCE = SetsKt.emptySet();

    private EmptyMapProvider() {}
}
