/*
 * Lets an Activity or Fragment property read and write its launch values. Reading passes the key,
 * or the property's name when the key is null, and the intent extras or arguments to the
 * subclass's read. Writing stores the value as text under that key.
 */
package com.args

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/** Property delegate over an Activity's intent extras or a Fragment's arguments. */
abstract class ArgumentField(private val key: String?, @JvmField val defaultValue: Any?) {
    /**
     * bundle is Bundle.EMPTY when the holder is neither an Activity nor a Fragment or has no
     * extras, so read must cope with a missing key.
     */
    abstract fun read(field: String, bundle: Bundle): Any?

    private fun bundleOf(thisRef: Any?): Bundle? = when (thisRef) {
        is Activity -> thisRef.intent?.extras
        is Fragment -> thisRef.arguments
        else -> null
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T =
        read(key ?: property.name, bundleOf(thisRef) ?: Bundle.EMPTY) as T

    operator fun <T> setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val field = key ?: property.name
        // Any value, a number too, is put as its toString text; null is put as null.
        val bundle = Bundle().apply { putString(field, value?.toString()) }
        when (thisRef) {
            is Activity -> thisRef.intent.putExtras(bundle)
            is Fragment -> thisRef.arguments = (thisRef.arguments ?: Bundle()).apply { putAll(bundle) }
        }
    }
}
