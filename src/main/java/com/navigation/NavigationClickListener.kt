package com.navigation

import android.app.Activity
import android.view.View

/** A toolbar's back button (kind 28): closes the screen. */
class NavigationClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) = activity.finish()
}
