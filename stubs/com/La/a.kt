/*
 * Maps enum names to constants; null fallback yields null, unlike moshi-adapters.
 */
package com.La

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/** Shim: moshi-adapters' EnumJsonAdapter with an unknown-value fallback, under its minified name. */
class a(private val fallback: Enum<*>?, private val useFallback: Boolean) : JsonAdapter<Enum<*>>() {
    override fun fromJson(reader: JsonReader): Enum<*>? {
        val name = reader.nextString()
        val constants = fallback?.declaringJavaClass?.enumConstants ?: return null
        return constants.firstOrNull { it.name == name } ?: if (useFallback) fallback else throw IllegalArgumentException(name)
    }

    override fun toJson(writer: JsonWriter, value: Enum<*>?) {
        writer.value(value?.name)
    }
}
