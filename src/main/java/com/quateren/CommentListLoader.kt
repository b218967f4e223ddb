package com.quateren

import android.view.Gravity
import android.widget.TextView
import com.common.ui.state.StateLayout
import com.novel.app.R

/** Shows the page states in a StateLayout: 0 content, 1 loading, 2 error (no network), 3 empty, each with its icon. */
object CommentListLoader {
    @JvmField var loadingIcon = 0
    @JvmField var noNetworkIcon = 0
    @JvmField var noSearchIcon = 0

    fun showState(layout: StateLayout, state: Int) {
        if (state == 0) return layout.showContent()
        val (icon, text) = when (state) {
            1 -> loadingIcon to R.string.state_loading
            2 -> noNetworkIcon to R.string.state_error
            else -> noSearchIcon to R.string.state_empty
        }
        layout.showState(TextView(layout.context).apply {
            gravity = Gravity.CENTER
            setText(text)
            if (icon != 0) setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
        })
    }
}
