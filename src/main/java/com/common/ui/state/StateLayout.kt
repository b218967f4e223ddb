package com.common.ui.state

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Holds a page's content and, over it, the view of its state: loading, error or empty
 * (CommentListLoader makes them). showContent removes the state view.
 */
class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var content: View? = null
    private var stateView: View? = null

    /** Moves view (a child of this layout's parent) into this layout as its content. */
    fun setContent(view: View) {
        (view.parent as? android.view.ViewGroup)?.removeView(view)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        content = view
    }

    fun showState(view: View) {
        stateView?.let { removeView(it) }
        stateView = view
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        content?.visibility = View.INVISIBLE
    }

    fun showContent() {
        stateView?.let { removeView(it) }
        stateView = null
        content?.visibility = View.VISIBLE
    }
}
