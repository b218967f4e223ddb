package com.core.ui.arch

import android.app.Activity
import com.M0.MathUtil

/** The binding T (a class with a static bind(View)) of the activity's content view, made on first use. */
inline fun <reified T> Activity.viewBinding() = lazy { MathUtil.bindContentView(this, T::class.java) }
