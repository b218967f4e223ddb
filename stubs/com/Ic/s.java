package com.Ic;

import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Shim: kotlin's SequencesKt under its minified name (e0 = filterNotNull, f0 = take, g0 = toList). */
public final class s {
    private s() {}

    public static Sequence e0(Sequence sequence) {
        return SequencesKt.filterNotNull(sequence);
    }

    public static Sequence f0(Sequence sequence, int count) {
        return SequencesKt.take(sequence, count);
    }

    public static List g0(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }
}
