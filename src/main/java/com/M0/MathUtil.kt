package com.M0

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.ext.SystemBars
import com.sb.E
import com.sb.q
import com.zb.v

object MathUtil {
    /** The property reference of owner's property name, as the settings objects index them. */
    @JvmStatic
    fun propertyRef(owner: Class<*>, name: String, signature: String, flags: Int, factory: E): v =
        factory.e(q(owner, name, signature, flags))

    @JvmStatic
    fun combineHash(hash: Int, value: Float, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    /** Sends an event to the observers of event. */
    @JvmStatic
    fun emit(event: androidx.lifecycle.MutableLiveData<Any>) {
        event.value = Unit
    }

    @JvmStatic
    fun concat(first: String, second: String): String = first + second

    /** value dp in pixels. */
    @JvmStatic
    fun dp(res: Resources, value: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), res.displayMetrics)

    /** The binding of the activity's content view, made by bindingClass's static bind(View). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> bindContentView(activity: Activity, bindingClass: Class<T>): T {
        return com.ext.ViewExt.bindView(bindingClass, activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!! as T
    }

    /** Colours the status bar (translucent when asked) and sets its icons light or dark. */
    @JvmStatic
    fun setupSystemBars(window: Window, translucent: Boolean, color: Int, bars: SystemBars, light: Boolean) {
        if (translucent) window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = color
        bars.lightStatusBar(light)
    }
}
