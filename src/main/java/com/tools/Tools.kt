package com.tools

import android.view.View
import com.milanix.novel.config.AppUtils

/** The comic reader's helpers: its log, and sliding its bars. */
object Tools {
    fun log(message: String) = AppUtils.log(message)

    /** Slides view to its place (0), above it (-1) or below it (1) by its own height, then runs end. */
    fun animateTranslate(view: View, direction: Int, end: () -> Unit) {
        view.animate().translationY(direction * view.height.toFloat()).withEndAction(end).start()
    }
}
