package com.serializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Shim: kotlinx-serialization's String serializer under a de-minified name. */
public final class StringSerializer implements KSerializer<String> {
    public static final StringSerializer INSTANCE = new StringSerializer();
    private static final KSerializer<String> string = BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return string.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, String value) {
        string.serialize(encoder, value);
    }

    @Override
    public String deserialize(Decoder decoder) {
        return string.deserialize(decoder);
    }
}
