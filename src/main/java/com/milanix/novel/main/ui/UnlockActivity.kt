package com.milanix.novel.main.ui

import android.view.View
import android.widget.TextView
import com.core.ui.arch.XuArchActivity
import com.core.ui.arch.viewBinding
import com.github.ihsg.patternlocker.PatternLockerView
import com.lornetra.UiCallback
import com.milanix.novel.config.PatternLockState
import com.milanix.novel.main.R

/** Binding of activity_unlock (written here as the binding compiler is not run). */
class ActivityUnlockBinding(val root: View) {
    @JvmField val title: TextView = root.findViewById(R.id.title)
    @JvmField val lockerView: PatternLockerView = root.findViewById(R.id.locker_view)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityUnlockBinding(root)
    }
}

/** The app lock: the stored gesture pattern opens the main screen. */
class UnlockActivity : XuArchActivity(R.layout.activity_unlock) {
    val binding by viewBinding<ActivityUnlockBinding>()
    @JvmField val patternState = PatternLockState()

    override fun initView() {
        binding.lockerView.setOnPatternChangedListener(UiCallback(this, 0))
    }
}
