package com.jvm;

/** Declaration: a kotlin-reflect descriptor type under a de-minified name (merged library code; no app job runs it). */
import java.util.HashMap;
import java.util.Map;

public final class VisibilityMapping {
    public static final Map<Object, Object> mapping = new HashMap<>();
}
