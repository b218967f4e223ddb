package com.bindingutil

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

object BindingLookup {
    /** The data binding of an item view, or null when it has none. */
    @JvmStatic
    fun <T : ViewDataBinding> getBinding(view: View): T? = DataBindingUtil.getBinding(view)
}
