package com.cd;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonNullSerializer;

/** Shim: the descriptor of kotlinx-serialization-json's JsonNullSerializer under its minified name. */
public final class t {
    public static final SerialDescriptor b = JsonNullSerializer.INSTANCE.getDescriptor();

    private t() {}
}
