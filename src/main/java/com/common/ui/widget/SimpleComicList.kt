/*
 * Passes adapter task 16 to SimpleList, so its adapter is whatever AppInitTask(16) returns.
 */
package com.common.ui.widget

import android.content.Context
import android.util.AttributeSet

/** A vertical list of comics. */
class SimpleComicList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SimpleList(context, attrs, 16) {
    companion object {
        @JvmField
        val DEFAULT_MODE = 0
    }
}
