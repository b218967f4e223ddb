package com.bd;

/** Shim: a kotlinx-serialization cache type under its minified name. */
import java.util.concurrent.ConcurrentHashMap;

public final class X {
    public final ConcurrentHashMap<Object, Object> a = new ConcurrentHashMap<>();
}
