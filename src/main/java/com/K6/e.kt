package com.K6

import com.json.JsonUtils

/** The app's JSON adapters under this minified name (a = the adapter of a type). */
object e {
    @JvmStatic
    fun <T> a(type: Class<T>) = JsonUtils.adapterFor(type)
}
