package com.cd;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;

/** Shim: kotlinx-serialization-json's Json under its minified name; a = decodeFromString. */
public final class p {
    private final Json json;

    public p(Json json) {
        this.json = json;
    }

    public <T> T a(DeserializationStrategy<T> deserializer, String string) {
        return json.decodeFromString(deserializer, string);
    }
}
