/*
 * Shows the account-restore screen: a white status bar with dark icons, an optional restore link,
 * and the restore URL and email taken from remote config, with each line hidden when its value is
 * missing. A coroutine task is started with the stored restoreToken, and the copy button is
 * debounced. loadData is empty because initView sets all the content.
 */
package com.milanix.novel.user.ui

import android.Manifest
import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.appconfig.AppConfigProvider
import com.appconfig.AppSettings
import com.Y3.BundleArgument as IntentArgument
import com.milanix.novel.user.R
import com.clicks.clickWithDebounce
import com.core.ui.arch.XuArchActivity
import com.core.ui.arch.viewBinding
import com.databinding.ActivityVoucherBinding
import com.extensions.bindUrl
import com.extensions.windowBar
import com.support.text
import com.garvorio.UiActionHandler
import com.user.VoucherClickListener
import com.user.VoucherRestoreTask
import kotlinx.coroutines.launch

class VoucherActivity : XuArchActivity(R.layout.activity_voucher) {

    val binding by viewBinding<ActivityVoucherBinding>()

    fun requireBinding() = binding
    // From Android 10 the gallery takes pictures without a permission; before, writing needs one.
    val permissions = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) emptyList() else listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * The restore row is visible only when this argument equals "1"; any other value hides it.
     */
    private val showRestore by IntentArgument("1")

    override fun initView() {
        val bar = windowBar()
        bar.window.statusBarColor = Color.WHITE
        bar.lightStatusBar(true)
        binding.toolbar.setNavigationOnClickListener(VoucherClickListener(this, 1))
        binding.restoreView.bindUrl("restore/account")
        binding.restoreView.visibility = if (showRestore == "1") View.VISIBLE else View.GONE


        val restoreToken = AppSettings.currentUser.restoreToken
        // Launched in lifecycleScope, so the task is cancelled when the activity is destroyed.
        lifecycleScope.launch(block = VoucherRestoreTask(this, restoreToken, null))

        val config = AppConfigProvider.get()
        val restoreEmailUrl = config?.foreverRandom?.url
        val restoreEmail = config?.foreverRandom?.email
        // Null and empty are treated alike, so a config without foreverRandom hides both the URL
        // line and the email line.
        if (restoreEmailUrl.isNullOrEmpty().not()) {
            binding.urlText.text = "${text(R.string.user_app_url)}：${restoreEmailUrl}"
        } else {
            binding.urlText.visibility = View.GONE
        }

        if (restoreEmail.isNullOrEmpty().not()) {
            binding.emailText.text = "${text(R.string.user_app_email)}：${restoreEmail}"
        } else {
            binding.emailText.visibility = View.GONE

        }
        // Repeated taps within 1000 ms are ignored.
        binding.copyButton.clickWithDebounce(1000L, UiActionHandler(this, 26))
    }

    /**
     * Intentionally empty: nothing is fetched on refresh.
     */
    override fun loadData(forceRefresh: Boolean) {

    }
}
