package com.Y3

import android.app.Activity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A screen argument: the intent's string extra named as the property, or default. */
class BundleArgument(private val default: String) : ReadWriteProperty<Activity, String> {
    override fun getValue(thisRef: Activity, property: KProperty<*>): String =
        thisRef.intent?.getStringExtra(property.name) ?: default

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: String) {
        thisRef.intent.putExtra(property.name, value)
    }
}
