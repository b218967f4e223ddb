package com.C3;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

/** Shim: kotlinx-serialization's serializer(module, type) under its minified name. */
public final class a {
    private a() {}

    public static KSerializer<Object> Q(SerializersModule module, kotlin.reflect.KType type) {
        return SerializersKt.serializer(module, type);
    }
}
