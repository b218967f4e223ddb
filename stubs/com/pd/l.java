package com.pd;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Shim: kotlin.io's CloseableKt under its minified name. */
public final class l {
    private l() {}

    public static void j(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
