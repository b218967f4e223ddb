/*
 * Shows privacy switches. The two personalization switches write straight through to UserState
 * flags. The app-lock switch only mirrors whether a PIN is stored. Tapping it routes to
 * "setting/lock", its change listener snaps it back to the stored PIN state, and onResume re-syncs
 * it on return from that screen.
 */
package com.milanix.novel.user.ui

import android.graphics.Color
import android.view.Window
import com.milanix.novel.user.R
import com.core.UserState
import com.databinding.ActivitySettingPrivacyBinding
import com.uikit.routeOnClick
import com.uikit.systemBarOf
import com.util.AppLockStore
import com.util.appDay
import com.util.stringOf
import com.core.ui.arch.viewBinding
import com.core.ui.arch.XuArchActivity

class SettingPrivacyActivity : XuArchActivity(R.layout.activity_setting_privacy) {

    private val binding by viewBinding<ActivitySettingPrivacyBinding>()

    override fun initViews() {
        val systemBar = systemBarOf(this)
        (systemBar.window as Window).statusBarColor = Color.WHITE
        systemBar.setLightStatusBar(true)

        binding.toolbar.setNavigationOnClickListener { finish() }

        // app_day is a format string filled with the value of appDay().
        binding.tvAppDay.text = String.format(stringOf(this, R.string.app_day), appDay())

        //个性化推荐
        binding.swPersonalizedRecommendation.isChecked = UserState.personalizedRecommend
        binding.swPersonalizedRecommendation.setOnCheckedChangeListener { _, isChecked ->
            UserState.personalizedRecommend = isChecked
        }

        //广告个性化
        binding.swPersonalizedAds.isChecked = UserState.personalizedAds
        binding.swPersonalizedAds.setOnCheckedChangeListener { _, isChecked ->
            UserState.personalizedAds = isChecked
        }

        //应用锁
        routeOnClick(binding.swAppLock, "setting/lock")
        // Setting isChecked inside its own listener fires the listener again only when the value
        // changes. The second pass sets the same value, so this does not loop.
        binding.swAppLock.setOnCheckedChangeListener { button, _ ->
            button.isChecked = AppLockStore.shared.getPin().isNotEmpty()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after returning from the lock screen, so a PIN set or cleared there is reflected.
        binding.swAppLock.isChecked = AppLockStore.shared.getPin().isNotEmpty()
    }
}
