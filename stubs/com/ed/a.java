package com.ed;

import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;

/** Shim: kotlinx-serialization's empty SerializersModule under its minified name. */
public final class a {
    public static final SerializersModule a = SerializersModuleBuildersKt.EmptySerializersModule();

    private a() {}
}
