package com.collections;

/** Shim: a kotlin stdlib helper under a de-minified name, handing on to kotlin. */
import java.util.Collection;

public final class CollectionUtils {
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
