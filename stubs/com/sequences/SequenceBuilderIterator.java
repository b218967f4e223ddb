package com.sequences;

/** Declaration: kotlin's sequence builder iterator under a de-minified name (merged library code). */
public final class SequenceBuilderIterator {
    public Object nextStep;
}
