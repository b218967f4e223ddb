package com.l9;

/** Shim: Guava's ImmutableList.asImmutableList under its minified name. */
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class M0 {
    public static List<Object> asImmutableList(Object[] elements, int length) {
        return Collections.unmodifiableList(Arrays.asList(Arrays.copyOf(elements, length)));
    }
}
