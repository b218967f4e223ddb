/*
 * A LinearLayout with nothing of its own but a DEFAULT_MODE constant of 0.
 */
package com.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class LikeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    companion object {
        @JvmField
        val DEFAULT_MODE = 0
    }
}
