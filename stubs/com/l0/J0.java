package com.l0;

/** Shim: Compose's sorted node set (a TreeSet) under its minified name. */
import java.util.Comparator;
import java.util.TreeSet;

public final class J0 extends TreeSet<Object> {
    public J0(Comparator<Object> comparator) {
        super(comparator);
    }
}
