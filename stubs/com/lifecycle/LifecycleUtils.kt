package com.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/* Shim: lifecycle-runtime-ktx's LifecycleOwner.lifecycleScope under the name the app's Java code uses. */
object LifecycleUtils {
    @JvmStatic
    fun scope(owner: LifecycleOwner) = owner.lifecycleScope
}
