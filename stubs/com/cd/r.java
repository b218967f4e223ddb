package com.cd;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/** Shim: the descriptor of kotlinx-serialization-json's JsonLiteral serializer under its minified name. */
public final class r {
    public static final SerialDescriptor b =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);

    private r() {}
}
