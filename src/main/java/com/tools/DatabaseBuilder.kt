package com.tools

import android.app.Activity

/** The app's dialogs: a message dialog whose buttons the caller adds. */
object DatabaseBuilder {
    @JvmStatic
    fun buildDialog(activity: Activity, message: String) = com.p.e(activity).also { it.setMessage(message) }
}
