package com.Ic;

import java.io.BufferedReader;
import java.util.Iterator;

import kotlin.io.TextStreamsKt;
import kotlin.sequences.Sequence;

/** Shim: kotlin.io's lines sequence of a reader (BufferedReader.lineSequence) under its minified name. */
public final class n implements Sequence<String> {
    private final Sequence<String> lines;

    public n(BufferedReader reader, int kind) {
        lines = TextStreamsKt.lineSequence(reader);
    }

    @Override
    public Iterator<String> iterator() {
        return lines.iterator();
    }
}
