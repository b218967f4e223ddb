/*
 * Converts dp to pixels; dpToPxInt uses system density and truncates, so 3dp at 2.625 gives 7.
 */
package com.dimen

import android.content.res.Resources
import android.util.TypedValue

fun dpToPx(resources: Resources, dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

fun dpToPxInt(dp: Int): Int = dpToPx(Resources.getSystem(), dp.toFloat()).toInt()
