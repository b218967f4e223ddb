package com.eb;

/** Shim: kotlin's collectionSizeOrDefault under its minified name. */
public final class s {
    private s() {}

    public static int y0(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof java.util.Collection ? ((java.util.Collection<?>) iterable).size() : defaultSize;
    }
}
