package com.comicdata

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

/** Reads a long from a number, a numeric string or null (0), such as times and counts. */
object ExtraAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): Long = when (reader.peek()) {
        JsonReader.Token.NULL -> reader.nextNull<Long>().let { 0L }
        JsonReader.Token.STRING -> reader.nextString().toDoubleOrNull()?.toLong() ?: 0L
        else -> reader.nextDouble().toLong()
    }

    @ToJson
    fun toJson(value: Long): Long = value
}
