package com.quateren

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.ComponentActivity
import com.common.ui.state.StateLayout
import com.novel.app.R

/**
 * Shows the page states in a StateLayout: 0 content, 1 loading, 2 error (no network), 3 empty, each
 * with its icon. A tap on the error or empty view runs onRetry.
 */
class CommentListLoader(private val id: Int) {
    var onRetry: (() -> Unit)? = null

    /** Told of each state shown (its code), and giving the text of a state (a string id, or null for the usual one). */
    var event: ((Int) -> Any?)? = null
    var provider: ((Int) -> Any?)? = null

    /** onRetry as a click listener (controller is its other name). */
    var controller: View.OnClickListener?
        get() = retryListener
        set(value) {
            retryListener = value
        }

    var retryListener: View.OnClickListener? = null
        set(value) {
            field = value
            onRetry = value?.let { listener -> { listener.onClick(null) } }
        }

    /** What a tap on the error state does (null: nothing); retry gets the line in use. */
    fun setRetry(retry: ((com.c.data.LineItem) -> Any?)?) {
        onRetry = retry?.let { { it(com.milanix.novel.config.LineManager.currentLine() ?: com.c.data.LineItem()) } }
    }

    fun showState(layout: StateLayout, state: Int) {
        event?.invoke(state)
        if (state == 0) return layout.showContent()
        val (icon, text) = when (state) {
            1 -> loadingIcon to R.string.state_loading
            2 -> noNetworkIcon to R.string.state_error
            else -> noSearchIcon to R.string.state_empty
        }.let { (icon, text) -> icon to ((provider?.invoke(state) as? Int) ?: text) }
        layout.showState(TextView(layout.context).apply {
            gravity = Gravity.CENTER
            setText(text)
            if (icon != 0) setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
            if (state != 1) setOnClickListener(ViewClickListener({ _: View -> onRetry?.invoke() }, 1))
        })
    }

    /** The states of view: view moves into a new StateLayout that takes its place. */
    fun createStateView(view: View): StateView {
        val parent = view.parent as ViewGroup
        val index = parent.indexOfChild(view)
        val params = view.layoutParams
        val layout = StateLayout(view.context)
        layout.setContent(view)
        parent.addView(layout, index, params)
        return LayoutStateView(layout, this)
    }

    fun wrap(view: View) = createStateView(view)

    companion object {
        @JvmField var loadingIcon = 0
        @JvmField var noNetworkIcon = 0
        @JvmField var noSearchIcon = 0
    }
}

/** The states of view, shown in its place. */
fun StateView(view: View): StateView = CommentListLoader(0).createStateView(view)

/** The states of the activity's page, over its content. */
fun StateView(activity: ComponentActivity): StateView = StateView.of(activity)
