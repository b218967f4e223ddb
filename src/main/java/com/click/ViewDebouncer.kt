/*
 * Click helpers that keep one timestamp per listener, plus a snapshot of a view as a bitmap.
 */
package com.click

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.View

/** Click listeners that ignore a second tap within the interval. */
object ViewDebouncer {
    @JvmStatic
    fun onClick(view: View, intervalMs: Long, action: (View) -> Unit) {
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            // With 1000 ms, taps at 5000, 5400 and 6100 ms run at 5000 and 6100; skipped taps
            // leave last unchanged.
            if (last == 0L || now - last >= intervalMs) {
                last = now
                action(it)
            }
        }
    }

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) = onClick(view, 1000L, action)

    @JvmStatic
    fun setOnClick(view: View, intervalMs: Long, action: (View) -> Unit) = onClick(view, intervalMs, action)

    /** A picture of view as it is drawn now. */
    @JvmStatic
    fun toBitmap(view: View): Bitmap {
        // At least 1×1, since createBitmap rejects a zero size before layout.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
