package com.pd;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Shim: kotlin.io's CloseableKt and kotlin's error() under their minified name. */
public final class l {
    private l() {}

    public static void j(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void S(String message) {
        throw new IllegalStateException(message);
    }
}
