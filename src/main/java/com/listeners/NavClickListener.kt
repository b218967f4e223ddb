package com.listeners

import android.app.Activity
import android.view.View

/** The back arrow of a screen's bar (kind 7: settings) closes the screen. */
class NavClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = activity.finish()
}
