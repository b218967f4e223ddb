/*
 * Moshi adapter that reads loosely typed JSON flags as booleans and writes them back as real JSON
 * booleans.
 */
package com.c.http

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/** Reads a boolean from true/false, 1/0, "1"/"0" or "true"/"false"; null is false. */
class BooleanAdapter : JsonAdapter<Boolean>() {
    override fun fromJson(reader: JsonReader): Boolean = when (reader.peek()) {
        // The null token must be consumed, or the reader stays on it.
        JsonReader.Token.NULL -> reader.nextNull<Boolean>().let { false }
        JsonReader.Token.BOOLEAN -> reader.nextBoolean()
        // Any nonzero number counts: 2 gives true.
        JsonReader.Token.NUMBER -> reader.nextInt() != 0
        else -> reader.nextString().let { it == "1" || it.equals("true", ignoreCase = true) }
    }

    override fun toJson(writer: JsonWriter, value: Boolean?) {
        writer.value(value)
    }
}
