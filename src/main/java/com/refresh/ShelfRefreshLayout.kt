/*
 * A SmartRefreshLayout whose pull runs one stored callback, reachable under two property names.
 */
package com.refresh

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** A pull-to-refresh layout whose pull runs onRefresh (set under either name). */
class ShelfRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SmartRefreshLayout(context, attrs) {
    var onRefresh: ((Any?) -> Any?)? = null
        set(value) {
            field = value
            // Each set replaces the layout's listener, and a null callback leaves a listener that
            // does nothing.
            setOnRefreshListener { value?.invoke(it) }
        }

    var onRefreshListener: ((Any?) -> Any?)?
        get() = onRefresh
        set(value) {
            onRefresh = value
        }
}
