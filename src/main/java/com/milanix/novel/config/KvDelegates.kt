/*
 * Turns MMKV reads and writes into PropertyDelegate instances. Each delegate pairs a getter, which
 * decodes a key and falls back to a default, with a setter that encodes the value. Both cast Any?
 * to the stored type, so a value of any other type throws ClassCastException.
 */
package com.milanix.novel.config

import com.Vc.PropertyDelegate
import com.tencent.mmkv.MMKV

/**
 * Returns the default only when the store holds no string under the key, that is, when
 * decodeString gives null.
 */
object StringGetter : (MMKV, String, Any?) -> Any? {
    override fun invoke(kv: MMKV, key: String, default: Any?): Any? = kv.decodeString(key) ?: default
}

object StringSetter : (MMKV, String, Any?) -> Unit {
    override fun invoke(kv: MMKV, key: String, value: Any?) {
        kv.encode(key, value as String?)
    }
}

/**
 * The default goes to decodeStringSet itself, so a missing key returns that same set, or null when
 * the default is null.
 */
object StringSetGetter : (MMKV, String, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(kv: MMKV, key: String, default: Any?): Any? = kv.decodeStringSet(key, default as Set<String>?)
}

object StringSetSetter : (MMKV, String, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(kv: MMKV, key: String, value: Any?) {
        kv.encode(key, value as Set<String>?)
    }
}

/** The settings delegates by value type. */
object KvDelegates {
    @JvmStatic
    fun stringDelegate() = PropertyDelegate(StringGetter, StringSetter, "", 1)

    /**
     * The Long default 0L is handed to decodeLong as the fallback for a missing key.
     */
    @JvmStatic
    fun longDelegate() = PropertyDelegate({ kv, key, default -> kv.decodeLong(key, default as Long) }, { kv, key, value -> kv.encode(key, value as Long) }, 0L, 1)

    @JvmStatic
    fun intDelegate(default: Int) = PropertyDelegate({ kv, key, d -> kv.decodeInt(key, d as Int) }, { kv, key, value -> kv.encode(key, value as Int) }, default, 1)

    @JvmStatic
    fun booleanDelegate() = PropertyDelegate({ kv, key, d -> kv.decodeBool(key, d as Boolean) }, { kv, key, value -> kv.encode(key, value as Boolean) }, false, 1)
}
