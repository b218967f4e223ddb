package com.prefs

import com.tencent.mmkv.MMKV

/** Key-value store over an MMKV instance (the default one unless given). */
class AppStorage(private val store: MMKV? = null) {
    private val kv: MMKV get() = store ?: MMKV.defaultMMKV()

    /** Reads key as the type of defaultValue from kv, or from this store when kv is null. */
    @Suppress("UNCHECKED_CAST")
    fun get(key: String, defaultValue: Any?, kv: MMKV?): Any? {
        val from = kv ?: this.kv
        return when (defaultValue) {
            is Int -> from.decodeInt(key, defaultValue)
            is Long -> from.decodeLong(key, defaultValue)
            is Boolean -> from.decodeBool(key, defaultValue)
            is Set<*> -> from.decodeStringSet(key, defaultValue as Set<String>)
            else -> from.decodeString(key) ?: defaultValue
        }
    }

    fun put(key: String, value: Any?) {
        when (value) {
            is Int -> kv.encode(key, value)
            is Long -> kv.encode(key, value)
            is Boolean -> kv.encode(key, value)
            is Set<*> -> @Suppress("UNCHECKED_CAST") kv.encode(key, value as Set<String>)
            else -> kv.encode(key, value?.toString())
        }
    }
}
