/*
 * Shows account settings with the bound email and phone masked. The app config is read once in
 * initViews. showMaskedAccount runs then, again on every UserState change, and whenever
 * updateUserInfo is called. Routes to the binding screens are attached only for an email or phone
 * that is unbound at setup time.
 */
package com.milanix.novel.user.ui

import android.graphics.Color
import android.view.Window
import com.milanix.novel.user.R
import com.core.UserState
import com.core.currentAppConfig
import com.databinding.ActivitySettingUserBinding
import com.uikit.routeOnClick
import com.uikit.systemBarOf
import com.util.appDay
import com.util.stringOf
import com.core.ui.arch.viewBinding
import com.c.data.AppConfig
import com.core.ui.arch.XuArchActivity

class SettingUserActivity : XuArchActivity(R.layout.activity_setting_user) {

    private val binding by viewBinding<ActivitySettingUserBinding>()

    private var config: AppConfig? = null

    override fun initViews() {
        val systemBar = systemBarOf(this)
        (systemBar.window as Window).statusBarColor = Color.WHITE
        systemBar.setLightStatusBar(true)

        binding.toolbar.setNavigationOnClickListener { finish() }

        config = currentAppConfig()

        UserState.changes.observe(this) {
            showMaskedAccount()
        }

        binding.tvAppDay.text = String.format(stringOf(this, R.string.app_day), appDay())
        if (!UserState.me.isBindEmail) routeOnClick(binding.tvAccountNumber, "bind/email")
        if (!UserState.me.isBindPhone) routeOnClick(binding.tvTelephoneNumber, "bind/phone")
        routeOnClick(binding.rowLinkDeviceRestore, "restore/account")

        showMaskedAccount()
    }

    fun updateUserInfo() = showMaskedAccount()

    private fun showMaskedAccount() {
        // Texts shown for an unbound email or phone come from the config; a null config or
        // bindText gives "".
        val email = config?.bindText?.email.orEmpty()
        val phone = config?.bindText?.phone.orEmpty()

        binding.tvAccountNumber.text = if (UserState.me.isBindEmail) {
            val value = UserState.me.bindEmail
            if (value.isNotBlank()) {
                // 保留前两位和 @ 之后的部分
                val lastText = value.substring(value.lastIndexOf('@').let { if (it < 0) value.length else it })
                val firstText = value.take(minOf(2, value.length - lastText.length))
                val hiddenLength = value.length - lastText.length - 2
                if (hiddenLength > 0) {
                    firstText + "*".repeat(hiddenLength) + lastText
                } else {
                    firstText + lastText
                }
            } else {
                value
            }
        } else {
            email
        }

        binding.tvTelephoneNumber.text = if (UserState.me.isBindPhone) {
            val value = UserState.me.bindPhone
            if (value.isNotBlank()) {
                // 保留前三位和末尾几位
                val length = if (value.length > 8) 4 else 2
                val lastText = value.takeLast(length)
                val firstText = value.take(minOf(3, value.length - lastText.length))
                // For a short value such as "12345", lastText is "45", firstText is "123" and
                // hiddenLength is 0, so the value is shown without stars.
                val hiddenLength = value.length - lastText.length - 3
                if (hiddenLength > 0) {
                    firstText + "*".repeat(hiddenLength) + lastText
                } else {
                    firstText + lastText
                }
            } else {
                value
            }
        } else {
            phone
        }
    }
}
