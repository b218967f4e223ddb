package com.ub;

import com.cb.v;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Shim: kotlin's LazyKt under its minified name. */
public final class a {
    private a() {}

    public static <T> v<T> T(Function0<T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(initializer);
        return new v<T>() {
            public T getValue() {
                return lazy.getValue();
            }

            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
