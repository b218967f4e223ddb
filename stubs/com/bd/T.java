package com.bd;

/** Shim: a kotlinx-serialization cache type under its minified name. */
import java.lang.ref.SoftReference;

public final class T {
    public SoftReference<Object> a = new SoftReference<>(null);
}
