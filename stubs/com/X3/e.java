package com.X3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Shim: Coil's toImmutableList under its minified name. */
public final class e {
    private e() {}

    public static <T> List<T> g(List<T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
