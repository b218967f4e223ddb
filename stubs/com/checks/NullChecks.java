package com.checks;

import kotlin.jvm.internal.Intrinsics;

/** Shim: kotlin's Intrinsics null checks under a de-minified name. */
public final class NullChecks {
    private NullChecks() {}

    public static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
