package com.B0

import android.net.Uri
import android.util.Log

object LogUtil {
    @JvmStatic
    fun concat(first: String, second: String, third: String): String = first + second + third

    @JvmStatic
    fun log(message: String, detail: Any?) {
        Log.d("App", message + detail)
    }

    @JvmStatic
    fun v(value: Any?, message: String) {
        Log.v("App", message + value)
    }

    /** The uri a route is opened with; name says where it came from. */
    @JvmStatic
    fun logValue(message: String, value: Boolean) = android.util.Log.d("App", message + value)

    /** The entries of first, then those of second. */
    @JvmStatic
    fun merge(first: Map<*, *>, second: Map<*, *>): LinkedHashMap<Any?, Any?> = LinkedHashMap<Any?, Any?>(first).apply { putAll(second) }

    @JvmStatic
    fun pathOf(uri: Uri, name: String): Uri = uri
}
