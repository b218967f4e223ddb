package com.l9;

/** Declaration: Guava's ImmutableListMultimap.Builder under its minified name; g = put (merged library code; no app job runs it). */
public class N0 {
    public native N0 g(Object key, Object value);
}
