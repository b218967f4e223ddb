package com.ext

import android.app.Activity
import android.view.View
import android.view.Window

/** The status and navigation bars of an activity's window. */
class SystemBars(activity: Activity) {
    val window: Window = activity.window
    val value: Window get() = window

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

    fun statusBarDarkFont(dark: Boolean) = lightStatusBar(dark)

    /** Dark navigation bar buttons on a light bar when light is true. */
    fun setLightNavBar(light: Boolean) {
        val decor = window.decorView
        val flag = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        decor.systemUiVisibility = if (light) decor.systemUiVisibility or flag else decor.systemUiVisibility and flag.inv()
    }

    fun navigationBarColor(color: Int) {
        window.navigationBarColor = color
    }
}

fun systemBars(activity: Activity) = SystemBars(activity)

@JvmName("systemBarsOf")
fun Activity.systemBars() = SystemBars(this)

/** Whether the window keeps its content clear of the system bars (false: it draws under them). */
fun Window.decorFitsSystemWindows(fits: Boolean) {
    val flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    decorView.systemUiVisibility = if (fits) decorView.systemUiVisibility and flags.inv() else decorView.systemUiVisibility or flags
}

/** Hides the navigation bar until the user swipes it back (immersive), or shows it again. */
fun Window.applyImmersive(immersive: Boolean) {
    val flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    decorView.systemUiVisibility = if (immersive) decorView.systemUiVisibility or flags else decorView.systemUiVisibility and flags.inv()
}
