package com.bd;

/** Shim: a kotlinx-serialization cache type under its minified name. */
import kotlin.reflect.KType;

public final class K {
    private final KType type;

    public K(KType type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof K && ((K) other).type.equals(type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
