package com.collections;

/** Shim: a kotlin stdlib helper under a de-minified name, handing on to kotlin. */
import java.util.ArrayList;
import java.util.Collection;

public final class ListUtils {
    public static ArrayList combine(Object first, Collection<?> rest) {
        ArrayList list = new ArrayList();
        list.add(first);
        list.addAll(rest);
        return list;
    }
}
