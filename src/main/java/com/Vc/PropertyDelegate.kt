package com.Vc

import com.milanix.novel.config.SettingsStore
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A setting kept in its owner's MMKV store under the property's name. getter reads (store, key,
 * default); setter writes (store, key, value); mask is kept from the callers' default-argument
 * form.
 */
class PropertyDelegate(
    private val getter: (MMKV, String, Any?) -> Any?,
    private val setter: (MMKV, String, Any?) -> Unit,
    private val defaultValue: Any?,
    private val mask: Int,
) : com.Vc.a {
    override fun getValue(thisRef: Any, property: KProperty<*>): Any? =
        getter((thisRef as SettingsStore).getKv(), property.name, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        setter((thisRef as SettingsStore).getKv(), property.name, value)
    }
}
