package com.Ka

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

/* Shims: Moshi (B, holding the real one), Moshi.Builder (y) and its Kotlin adapter factory (a) under their minified names. */

class y {
    val builder = Moshi.Builder()

    fun b(type: Type, adapter: JsonAdapter<*>): y = apply { builder.add(type, adapter) }

    fun a(adapter: Any): y = apply {
        if (adapter is JsonAdapter.Factory) builder.add(adapter) else builder.add(adapter)
    }
}

class B(builder: y) {
    @JvmField val moshi: Moshi = builder.builder.build()
}

/** Kind 6: Moshi's reflective adapters of Kotlin classes, added last. */
class a(kind: Int) : JsonAdapter.Factory by KotlinJsonAdapterFactory()
