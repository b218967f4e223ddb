/*
 * Ignores kind and always delegates to kotlinx-serialization's ListSerializer, so decoding yields
 * a List.
 */
package com.serializers;

/** Shim: a kotlinx-serialization type under a de-minified name, handing on to kotlinx-serialization. */
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class CollectionSerializer implements KSerializer<Object> {
    private final KSerializer list;

    public CollectionSerializer(KSerializer element, int kind) {
        list = BuiltinSerializersKt.ListSerializer(element);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return list.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        list.serialize(encoder, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return list.deserialize(decoder);
    }
}
