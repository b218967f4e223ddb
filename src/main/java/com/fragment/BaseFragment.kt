package com.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * The app's page base: shows layoutRes, calls onViewCreated() once its view exists, and
 * onVisibleChanged when it shows (resumed, or unhidden) or hides.
 */
open class BaseFragment(layoutRes: Int = 0) : Fragment(layoutRes) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
    }

    open fun onViewCreated() {}

    open fun onVisibleChanged(visible: Boolean) {}

    override fun onResume() {
        super.onResume()
        if (!isHidden) onVisibleChanged(true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onVisibleChanged(!hidden)
    }
}
