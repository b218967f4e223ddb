package com.javatypes;

/** Declaration: a kotlin-reflect descriptor type under a de-minified name (merged library code; no app job runs it). */
import java.util.Set;

public final class JavaTypeAttributes {
    public JavaTypeAttributes(com.usage.TypeUsage usage, boolean isRaw, boolean forAnnotation, Set visited, int mask) {}
}
