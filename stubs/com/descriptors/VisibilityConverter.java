package com.descriptors;

/** Declaration: a kotlin-reflect descriptor type under a de-minified name (merged library code; no app job runs it). */
public final class VisibilityConverter {
    public static native DescriptorVisibility convert(Visibility visibility);
}
