package com.click

import android.os.SystemClock
import android.view.View

/** Click listeners that ignore a second tap within the interval. */
object ViewDebouncer {
    @JvmStatic
    fun onClick(view: View, intervalMs: Long, action: (View) -> Unit) {
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (last == 0L || now - last >= intervalMs) {
                last = now
                action(it)
            }
        }
    }
}
