/*
 * Holds the title bar, the pattern-drawing view and the title text of the lock-setting screen,
 * each found once by id in the given root. A missing id throws at construction, as the fields are
 * non-null.
 */
package com.databinding

import android.view.View
import android.widget.TextView
import com.base.widget.CenteredTitleBar
import com.github.ihsg.patternlocker.PatternLockerView
import com.milanix.novel.main.R

/** Binding of activity_setting_lock (written here as the binding compiler is not run). */
class ActivitySettingLockBinding(val root: View) {
    val titleBar: CenteredTitleBar = root.findViewById(R.id.title_bar)
    val lockerView: PatternLockerView = root.findViewById(R.id.locker_view)
    val tvTitle: TextView = root.findViewById(R.id.tv_title)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivitySettingLockBinding(root)
    }
}
