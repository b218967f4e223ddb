package com.cd;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

/** Shim: the descriptor of kotlinx-serialization-json's JsonPrimitiveSerializer under its minified name. */
public final class A {
    public static final SerialDescriptor b = JsonPrimitiveSerializer.INSTANCE.getDescriptor();

    private A() {}
}
