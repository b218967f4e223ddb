package com.raltaria

import android.view.View

/** A view animated by a float: mode 0 of FloatAnimatorListener drives fraction, others value. */
interface AnimatedView {
    var fraction: Float
    var value: Float
    val view: View
}
