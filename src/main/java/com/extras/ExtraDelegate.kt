package com.extras

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A screen argument: the intent's string extra named as the property, or default ("" when none). */
class ExtraDelegate(private val default: String?, private val mask: Int) : ReadOnlyProperty<Activity, String> {
    override fun getValue(thisRef: Activity, property: KProperty<*>): String =
        thisRef.intent?.getStringExtra(property.name) ?: default.orEmpty()

    fun read(thisRef: Activity, property: KProperty<*>): String = getValue(thisRef, property)
}
