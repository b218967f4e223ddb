package com.l0;

/** Shim: Compose's DepthSortedSet depth-map initialiser under its minified name. */
import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class k implements Function0<Object> {
    public static final k INSTANCE = new k();

    @Override
    public Object invoke() {
        return new HashMap<>();
    }
}
