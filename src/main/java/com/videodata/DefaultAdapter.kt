package com.videodata

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

/** Reads an int from a number, a numeric string or null (0). */
object DefaultAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): Int = when (reader.peek()) {
        JsonReader.Token.NULL -> reader.nextNull<Int>().let { 0 }
        JsonReader.Token.STRING -> reader.nextString().toDoubleOrNull()?.toInt() ?: 0
        else -> reader.nextDouble().toInt()
    }

    @ToJson
    fun toJson(value: Int): Int = value
}
