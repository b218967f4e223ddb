package com.internal;

/** Shim: kotlin's Reflection lookups under a de-minified name. */
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class TypeLookup {
    public static final Factory factory = new Factory();

    /**
     * typeOf builds no type: it returns the KType passed in.
     */
    public static KType typeOf(KType type) {
        return type;
    }

    public static KClass<?> kotlinClassOf(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static final class Factory {
        public ClassRef kotlinClass(Class<?> type) {
            return new ClassRef(type);
        }
    }

    /** A class as kotlin sees it. */
    public static final class ClassRef {
        public final Class<?> type;

        ClassRef(Class<?> type) {
            this.type = type;
        }

        public String simpleName() {
            return Reflection.getOrCreateKotlinClass(type).getSimpleName();
        }
    }
}
