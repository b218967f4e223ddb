package com.sets;

/** Shim: a kotlin stdlib helper under a de-minified name, handing on to kotlin. */
import java.util.Collections;
import java.util.Set;

public final class SetUtils {
    public static Set setOf(Object element) {
        return Collections.singleton(element);
    }
}
