package com.analytics

import android.content.Context

/* Stand-in for the app's wrapper of the AppsFlyer attribution SDK (not here): it keeps the events it would send. */
object AppsFlyerUtil {
    val events = mutableListOf<String>()

    fun trackCategory(context: Context, data: Any) {
        events.add("category $data")
    }
}
