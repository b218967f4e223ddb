package com.helpers

import android.app.Activity
import android.content.res.Resources
import android.view.Window
import com.M0.MathUtil
import com.ext.SystemBars

object ViewHelpers {
    @JvmStatic
    fun applyStatusBar(window: Window, translucent: Boolean, color: Int, bars: SystemBars, light: Boolean) =
        MathUtil.setupSystemBars(window, translucent, color, bars, light)

    @JvmStatic
    fun dp(res: Resources, name: String, value: Int, owner: Resources) = MathUtil.toPx(res, name, value, owner)

    @JvmStatic
    fun bindContent(activity: Activity, name: String, bindingClass: Class<*>) = MathUtil.bindContentView(activity, bindingClass)
}
