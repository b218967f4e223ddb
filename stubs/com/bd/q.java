package com.bd;

/** Shim: a kotlinx-serialization cache type under its minified name. */
public final class q extends ClassValue<Object> {
    @Override
    protected Object computeValue(Class<?> type) {
        return new T();
    }
}
