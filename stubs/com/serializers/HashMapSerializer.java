/*
 * Ignores kind and always delegates to kotlinx-serialization's MapSerializer of the key and value.
 */
package com.serializers;

/** Shim: a kotlinx-serialization type under a de-minified name, handing on to kotlinx-serialization. */
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class HashMapSerializer implements KSerializer<Object> {
    private final KSerializer map;

    public HashMapSerializer(KSerializer key, KSerializer value, int kind) {
        map = BuiltinSerializersKt.MapSerializer(key, value);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return map.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        map.serialize(encoder, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return map.deserialize(decoder);
    }
}
