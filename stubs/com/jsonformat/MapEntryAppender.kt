package com.jsonformat

import kotlinx.serialization.json.JsonPrimitive

/** Shim: kotlinx-serialization-json's printQuoted (a quoted, escaped key) under its minified name. */
object MapEntryAppender {
    fun appendKey(key: String, builder: StringBuilder) {
        builder.append(JsonPrimitive(key).toString())
    }
}
