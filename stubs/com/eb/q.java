package com.eb;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

/** Shim: kotlin's CollectionsKt under its minified name (G0 = asSequence). */
public final class q {
    private q() {}

    public static Sequence G0(Iterable iterable) {
        return CollectionsKt.asSequence(iterable);
    }
}
