package com.json

import com.Ka.B
import com.locator.ServiceLocator
import com.squareup.moshi.JsonAdapter

/** JSON adapters of the app's Moshi (the one registered in ServiceLocator). */
object JsonUtils {
    class Adapter<T>(private val adapter: JsonAdapter<T>) {
        /** The value that json holds, or null when it is not valid. */
        fun b(json: String): T? = runCatching { adapter.fromJson(json) }.getOrNull()

        fun toJson(value: T): String = adapter.toJson(value)

        fun d(value: T): String = toJson(value)

        /** The value that a JSON value read as maps and lists (Moshi's form) holds. */
        fun fromJsonValue(value: Any?): T? = adapter.fromJsonValue(value)
    }

    @JvmStatic
    fun <T> adapterFor(type: Class<T>): Adapter<T> =
        Adapter((ServiceLocator.get(B::class.java, B::class.java.name) as B).moshi.adapter(type))
}
