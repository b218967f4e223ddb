package com.cd;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonArraySerializer;

/** Shim: the descriptor of kotlinx-serialization-json's JsonArraySerializer under its minified name. */
public final class g {
    public static final SerialDescriptor b = JsonArraySerializer.INSTANCE.getDescriptor();

    private g() {}
}
