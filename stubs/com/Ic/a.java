package com.Ic;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Shim: kotlin's constrainOnce sequence under its minified name. */
public final class a<T> implements Sequence<T> {
    private final Sequence<T> once;

    public a(Sequence<T> source) {
        once = SequencesKt.constrainOnce(source);
    }

    @Override
    public Iterator<T> iterator() {
        return once.iterator();
    }
}
