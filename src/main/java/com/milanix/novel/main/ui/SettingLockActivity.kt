/*
 * Shows the gesture-pattern lock screen. initView styles the status bar and sets the title bar and
 * heading to verify text or to set text, depending on whether LockStore already holds a pattern.
 * It colors the hit cells from the normal cell style and passes pattern changes to a
 * PatternListener bound to this activity.
 */
package com.milanix.novel.main.ui

import android.graphics.Color
import android.view.Window
import com.actions.ClickAction
import com.milanix.novel.main.R
import com.milanix.novel.config.AppUtils
import com.common.LockHelper
import com.core.LockSettings as LockStore
import com.core.ui.arch.XuArchActivity
import com.databinding.ActivitySettingLockBinding
import com.github.ihsg.patternlocker.DefaultLockerNormalCellView
import com.M0.MathUtil
import com.listener.PatternListener
import com.lockview.LockHitCellView
import com.ui.UiUtils

/**
 * 手势密码设置
 */
class SettingLockActivity : XuArchActivity(R.layout.activity_setting_lock) {

    companion object {
        const val defaultMode = 0
    }

    /**
     * The binding is created on its first use in initView, which is when the content view gets
     * bound.
     */
    private val viewBinding by lazy {
        MathUtil.bindContentView(this, ActivitySettingLockBinding::class.java)
    }

    val lockHelper = LockHelper()
    /**
     * Read once when the activity is constructed, so a pattern saved while this screen is open
     * does not change the titles.
     */
    private val hasPattern = LockStore.pattern().isNotEmpty()

    override fun initView() {
        val statusBar = UiUtils.statusBar(this)
        (statusBar.window as Window).statusBarColor = Color.WHITE
        statusBar.setLightStatusBar(true)

        viewBinding.titleBar
            .setNavigationOnClickListener(ClickAction(this, 6))

        viewBinding.titleBar.setTitle(
            AppUtils.getString(this, if (hasPattern) R.string.user_title_app_lock_verify else R.string.user_title_app_lock_set)
        )

        val normalCellView = viewBinding.lockerView.normalCellView as DefaultLockerNormalCellView
        val lockerView = viewBinding.lockerView
        // hit cells take their colors from the normal cell style
        val hitCellView = LockHitCellView(5)
        val styleDecorator = normalCellView.r
        hitCellView.dotColor = styleDecorator.c
        hitCellView.lineColor = styleDecorator.d
        // The hit view is installed before the pattern listener is attached, so the first drawn
        // pattern already uses these colors.
        lockerView.setHitCellView(hitCellView)

        viewBinding.lockerView.setOnPatternChangedListener(PatternListener(this, 29))

        viewBinding.tvTitle.text = AppUtils.getString(this, if (hasPattern) R.string.common_lock_title_valid else R.string.common_lock_title_set)
    }

}
