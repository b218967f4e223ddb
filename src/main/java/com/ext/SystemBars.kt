package com.ext

import android.app.Activity
import android.view.View
import android.view.Window

/** The status and navigation bars of an activity's window. */
class SystemBars(activity: Activity) {
    val window: Window = activity.window

    /** Dark icons on a light status bar when light is true. */
    fun lightStatusBar(light: Boolean) {
        val decor = window.decorView
        decor.systemUiVisibility = if (light) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    fun setLightStatusBar(light: Boolean) = lightStatusBar(light)
}

fun systemBars(activity: Activity) = SystemBars(activity)
