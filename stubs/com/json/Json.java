package com.json;

/** Shim: a kotlinx-serialization type under a de-minified name, handing on to kotlinx-serialization. */
import kotlinx.serialization.SerializationStrategy;

public final class Json {
    public static final Json Default = new Json();

    public String encodeToString(SerializationStrategy serializer, Object value) {
        return kotlinx.serialization.json.Json.Default.encodeToString(serializer, value);
    }
}
