package com.cd;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonObjectSerializer;

/** Shim: the descriptor of kotlinx-serialization-json's JsonObjectSerializer under its minified name. */
public final class x {
    public static final SerialDescriptor b = JsonObjectSerializer.INSTANCE.getDescriptor();

    private x() {}
}
