package com.barext

import android.graphics.Color
import com.ext.SystemBars

/** A see-through status bar that the content draws under. */
fun SystemBars.transparentStatusBar() {
    window.statusBarColor = Color.TRANSPARENT
}
