/*
 * Signs request parameters, reads when the app was first installed, and keeps remote config values
 * as strings in the "config" MMKV store. RemoteConfig turns a stored value back into the type of
 * the default asked for, and it is one shared instance reached through its companion.
 */
package com.sdk

import com.quabeno.AppContext
import com.tencent.mmkv.MMKV
import java.security.MessageDigest

/** Signs request parameters: MD5 of "k=v" pairs in insertion order, joined by '&'. */
object Signer {
    @JvmStatic
    fun sign(params: Map<*, *>): String {
        // Keys and values are turned to text as they stand, so {a=1, b=2} signs "a=1&b=2" and a
        // null value becomes "null".
        val text = params.entries.joinToString("&") { "${it.key}=${it.value}" }
        return MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}

object UserState {
    @JvmStatic
    fun installTime(): Long {
        // Without an application context this returns 0.
        val app = AppContext.app ?: return 0L
        return app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime
    }
}

/** Remote config values from the server's init data, kept in the "config" store. */
class RemoteConfig private constructor() {
    private val kv get() = MMKV.mmkvWithID("config")

    fun putAll(values: Map<String, String>) {
        values.forEach { (k, v) -> kv.encode(k, v) }
    }

    fun get(key: String, default: Any?, unused: Any?): Any? {
        // A missing key gives default, and so does text that does not parse as the default's type:
        // "abc" asked with default 5 gives 5.
        val text = kv.decodeString(key) ?: return default
        return when (default) {
            is Int -> text.toIntOrNull() ?: default
            is Long -> text.toLongOrNull() ?: default
            is Boolean -> text.toBooleanStrictOrNull() ?: default
            else -> text
        }
    }

    companion object {
        private val instance = RemoteConfig()

        @JvmStatic
        fun getInstance() = instance

        fun putAll(values: Map<String, String>) = instance.putAll(values)
    }
}
