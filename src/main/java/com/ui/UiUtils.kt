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
        val drawables = arrayOfNulls<Drawable>(4)
        drawables[side] = drawable
        view.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
    }
}
