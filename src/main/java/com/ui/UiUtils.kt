/*
 * UI shortcuts for activities and text views, plus forwards to ToastHelper's network check and
 * toasts.
 */
package com.ui

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.ext.SystemBars

object UiUtils {
    @JvmStatic
    fun statusBar(activity: Activity) = SystemBars(activity)

    /** Puts drawable on one side of the text: 0 start, 1 top, 2 end, 3 bottom. */
    @JvmStatic
    fun setCompoundDrawable(view: TextView, side: Int, drawable: Drawable?) {
        // All four slots start null, so the three sides not named are cleared.
        val drawables = arrayOfNulls<Drawable>(4)
        drawables[side] = drawable
        // setCompoundDrawables uses the drawable's existing bounds, so the caller must set them.
        // For example, side 2 gives (null, null, drawable, null), and a side outside 0..3 throws.
        view.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
    }

    /**
     * Uses ToastHelper, so this is true whenever a default network exists.
     */
    fun isNetworkConnected(context: android.content.Context) = com.toast.ToastHelper.isNetworkAvailable(context)

    fun toast(view: android.view.View, message: Int) = com.toast.ToastHelper.show(view.context, message)

    fun toastText(view: android.view.View, message: String) = com.toast.ToastHelper.show(view.context, message)
}
