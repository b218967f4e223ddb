package com.bookdata

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

/** Reads a JSON null or number as text, so a missing string field becomes "" rather than failing. */
object NullSafeAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): String = when (reader.peek()) {
        JsonReader.Token.NULL -> reader.nextNull<String>().let { "" }
        JsonReader.Token.NUMBER, JsonReader.Token.BOOLEAN -> reader.readJsonValue().toString()
        else -> reader.nextString()
    }

    @ToJson
    fun toJson(value: String): String = value
}
