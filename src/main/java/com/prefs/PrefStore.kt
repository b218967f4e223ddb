/*
 * Keeps each value under its key as a JSON string, encoding and decoding through the serializer
 * for type.type, so reads and writes must name the same type.
 */
package com.prefs

import com.tencent.mmkv.MMKV
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import com.internal.TypeLookup

/** Objects kept as JSON in an MMKV store. */
class PrefStore(private val kv: MMKV) {
    fun get(key: String, default: Any, type: TypeLookup.ClassRef): Any {
        // A missing key gives default without decoding.
        val json = kv.decodeString(key) ?: return default
        return Json.decodeFromString(serializer(type.type), json) ?: default
    }

    fun put(key: String, value: Any, type: TypeLookup.ClassRef) {
        kv.encode(key, Json.encodeToString(serializer(type.type), value))
    }
}
