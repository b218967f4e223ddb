package com.ub;

import com.cb.v;
import com.fd.H;
import com.httpsetup.HttpClientSetup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Shim: kotlin's LazyKt and roundToInt under its minified name, merged with the app's shared client setup (f). */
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

    public static void f(H builder) {
        HttpClientSetup.configure(builder.builder);
    }

    public static int h0(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
