package com.K6

import android.content.Context

object SpanHelper {
    /** The columns of a grid: count on a 360dp-wide screen, more or fewer as the screen is wider or narrower. */
    @JvmStatic
    fun spanCount(context: Context, count: Int): Int =
        maxOf(1, count * context.resources.configuration.screenWidthDp / 360)
}
