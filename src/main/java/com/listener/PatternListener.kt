/*
 * Passes each finished pattern to the lock screen's helper, shows the helper's message in the
 * title, and closes the screen once the helper reports done.
 */
package com.listener

import android.widget.TextView
import com.da.d
import com.github.ihsg.patternlocker.PatternLockerView
import com.milanix.novel.main.R
import com.milanix.novel.main.ui.SettingLockActivity

/** The gesture-lock setting's pattern view (kind 29): each drawn pattern goes to the screen's LockHelper. */
class PatternListener(private val activity: SettingLockActivity, private val kind: Int) : d {
    override fun d(view: PatternLockerView, hitIndexList: MutableList<Any?>) {
        val helper = activity.lockHelper
        activity.findViewById<TextView>(R.id.tv_title).text = helper.update(hitIndexList)
        // Sets the view's x from the helper's wrong state, then redraws the view before the screen
        // may finish.
        view.x = helper.wrong
        view.invalidate()
        if (helper.done) activity.finish()
    }

    /**
     * The other pattern events are ignored.
     */
    override fun e(view: PatternLockerView) {}

    override fun g(view: PatternLockerView, hitIndexList: MutableList<Any?>) {}

    override fun i(view: PatternLockerView) {}
}
