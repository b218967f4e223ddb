package com.eb;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Shim: kotlin's EmptyList under its minified name. */
public final class y {
    public static final List<Object> INSTANCE = CollectionsKt.emptyList();

    private y() {}
}
