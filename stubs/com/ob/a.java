package com.ob;

import java.io.File;

import kotlin.io.FilesKt;

/** Shim: kotlin.io's FilesKt under its minified name (o0 = resolve). */
public final class a {
    private a() {}

    public static File o0(File file, String relative) {
        return FilesKt.resolve(file, relative);
    }
}
