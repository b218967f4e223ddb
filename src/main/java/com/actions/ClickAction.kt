package com.actions

import android.app.Activity
import android.view.View

/** A click on a screen's bar (kind 6: back) closes the screen. */
class ClickAction(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = activity.finish()
}
