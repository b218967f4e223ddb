package com.grid

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.K6.SpanHelper

object GridHelper {
    /** A grid of count columns on a 360dp-wide screen (SpanHelper). */
    @JvmStatic
    fun create(context: Context, count: Int) = GridLayoutManager(context, SpanHelper.spanCount(context, count))
}
