package com.delegate

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A screen's string argument: the intent extra named as the property, or default (kind names where it comes from; 2: the intent). */
class StringDelegate(private val default: String, private val kind: Int) : ReadOnlyProperty<Activity, String> {
    override fun getValue(thisRef: Activity, property: KProperty<*>): String = thisRef.intent?.getStringExtra(property.name) ?: default
}
