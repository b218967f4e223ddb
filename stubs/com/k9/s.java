package com.k9;

/** Shim: Guava's Function under its minified name. */
public interface s {
    Object apply(Object input);
}
