/*
 * Builds the settings screen. initView fills each row from AppSettings, AppUtils, LineManager and
 * AdFlags, and hands clicks and switch changes to SettingsClickHandler and SettingsSwitchListener
 * instances, each told apart by an integer code. The cache button shows the combined size of the
 * internal and external cache directories, scaled to a unit. An update check runs at once when the
 * launch argument is "1". The lazily built line and DoH dialogs call back into onSelectLine and
 * onSelectDoh, which write the new choice back into the button labels.
 */
package com.milanix.novel.main.ui

import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.milanix.novel.main.R
import com.core.ui.arch.viewBinding
import com.quatabex.BundleArgument
import com.c.data.Doh
import com.c.data.LineItem
import com.core.ui.arch.XuArchActivity
import com.lornetra.SettingsClickHandler
import com.lornetra.SettingsSwitchListener
import com.ixleza.SettingsUpdateCallback
import com.config.AdFlags
import com.config.AppSettings
import com.milanix.novel.config.AppUtils
import com.milanix.novel.config.LineManager
import com.databinding.ActivitySettingsBinding
import com.dialog.DohDialog
import com.dialog.LineDialog
import com.ext.routeOnClick
import com.ext.systemBars
import com.toast.ToastHelper
import com.listeners.NavClickListener
import com.update.UpdateChecker
import com.viewext.onDebouncedClick
import kotlinx.coroutines.launch
import java.math.BigDecimal

class SettingsActivity : XuArchActivity(R.layout.activity_settings) {

    val binding by viewBinding<ActivitySettingsBinding>()

    /**
     * Only the exact value "1" makes initView call startUpdateCheck; any other value leaves the
     * check off.
     */
    private val checkUpdate: String by BundleArgument("0", 2)

    /**
     * Lazy, so the dialog is built only when first accessed; a chosen line comes back through
     * onSelectLine.
     */
    val lineDialog by lazy { LineDialog(this, ::onSelectLine) }

    val dohDialog by lazy { DohDialog(this, ::onSelectDoh) }

    override fun initView() {
        // The status bar is white, so dark icons are turned on to keep them visible against it.
        systemBars().apply {
            window.statusBarColor = Color.WHITE
            statusBarDarkFont(true)
        }.run {

            binding.apply {

                tbToolbar.setNavigationOnClickListener(NavClickListener(this@SettingsActivity, 7))

                if (checkUpdate == "1") {
                    startUpdateCheck()
                }

                val currentDays = AppUtils.appDays()
                txtDay.text = String.format(AppUtils.string(this@SettingsActivity, R.string.app_day), currentDays)

                // The invite code is assigned even when logged out; the row is just hidden with
                // GONE in that case.
                txtUserInfo.apply {
                    visibility =
                        if (AppSettings.isLoggedIn()) View.VISIBLE else View.GONE
                    text = AppSettings.userInfo.inviteCode
                }

                // getExternalCacheDir can return null, for example when external storage is
                // unavailable, so its size is added only when a directory comes back.
                var cacheSize = AppUtils.dirSize(cacheDir).toDouble()
                getExternalCacheDir()?.let { externalCacheDir ->
                    cacheSize += AppUtils.dirSize(externalCacheDir).toDouble()
                }
                // Each unit step divides by 1024. 1536 bytes gives 1.5 kbs, shown as "1.50KB".
                // Under 1024 bytes the whole bytes are shown, e.g. "512Byte".
                val kb = 1024.0
                (cacheSize / kb).let { kbs ->
                    if (kbs < 1) {
                        "${cacheSize.toLong()}" + "Byte"
                    } else {
                        // Each branch divides by 1024 once more. For example, 5242880 bytes gives
                        // kbs 5120 and mbs 5.0, so gbs is below 1 and the label reads "5.00MB".
                        val mbs = kbs / kb
                        if (mbs < 1) {
                            // The BigDecimal is built from the double's string form, so rounding
                            // acts on the printed decimal: "1.005" rounds half up to "1.01".
                            val mk = BigDecimal(kbs.toString())
                            val bg = mk.setScale(2, BigDecimal.ROUND_HALF_UP)
                            bg.toPlainString() + "KB"
                        } else {
                            val gbs = mbs / kb
                            if (gbs < 1) {
                                val bm = BigDecimal(mbs.toString())
                                val bg = bm.setScale(2, BigDecimal.ROUND_HALF_UP)
                                bg.toPlainString() + "MB"
                            } else {
                                val tbs = gbs / kb
                                if (tbs < 1) {
                                    val bt = BigDecimal(gbs.toString())
                                    val bg = bt.setScale(2, BigDecimal.ROUND_HALF_UP)
                                    bg.toPlainString() + "GB"
                                } else {
                                    // This branch has no upper bound, so anything from 1024 GB up
                                    // is shown in TB.
                                    val bt = BigDecimal(tbs.toString())
                                    val bg = bt.setScale(2, BigDecimal.ROUND_HALF_UP)
                                    bg.toPlainString() + "TB"
                                }
                            }
                        }
                    }
                }.also {
                    // The formatted size arrives as it. Like the other buttons, the click goes
                    // through onDebouncedClick with a 1000 ms window.
                    btnKillCacheData.apply {
                        text = it
                        onDebouncedClick(1000L, SettingsClickHandler(this@SettingsActivity, 1))
                    }
                }

                btnCheckUpdate.apply {
                    val bv = ToastHelper.versionName(this@SettingsActivity)
                    val pv = "e100100"
                    // Joins the app version and the fixed suffix: a versionName of "2.3" gives
                    // "v2.3-e100100".
                    text = "v${bv}-$pv"
                    onDebouncedClick(1000L, SettingsClickHandler(this@SettingsActivity, 2))
                }

                // With no current line the label is left empty.
                val lineName = LineManager.currentLine()?.name ?: ""
                btnLineInfo.apply {
                    text = lineName
                    onDebouncedClick(1000L, SettingsClickHandler(this@SettingsActivity, 3))
                }

                val dns = AppUtils.dohName()
                btnDownDNS.apply {
                    text = dns
                    onDebouncedClick(1000L, SettingsClickHandler(this@SettingsActivity, 4))
                }

                aboutUS.routeOnClick("about")

                // Each switch gets isChecked before its listener is attached, so loading the
                // stored value does not fire the listener.
                val showNotice = AppSettings.notifyContent
                switchNotifyContent.isChecked = showNotice
                switchNotifyContent.setOnCheckedChangeListener(SettingsSwitchListener(this@SettingsActivity, 6))

                val infoNotice = AppSettings.infoNotice
                switchInfoNotice.isChecked = infoNotice
                switchInfoNotice.setOnCheckedChangeListener(SettingsSwitchListener(this@SettingsActivity, 0))

                val ad = AppSettings.autoAd
                switchAutoAd.isChecked = ad
                switchAutoAd.setOnCheckedChangeListener(SettingsSwitchListener(this@SettingsActivity, 1))

                val cache = AppSettings.cacheKill
                switchCacheKill.isChecked = cache
                switchCacheKill.setOnCheckedChangeListener(SettingsSwitchListener(this@SettingsActivity, 2))

                val preload = AppSettings.preloadImg
                switchPreloadImg.isChecked = preload
                switchPreloadImg.setOnCheckedChangeListener(SettingsSwitchListener(this@SettingsActivity, 3))

                val nightMode = AppSettings.nightMode
                switchNightMode.isChecked = nightMode
                switchNightMode.setOnCheckedChangeListener(SettingsSwitchListener(this@SettingsActivity, 4))

                // The VIP line switch is still set up while hidden; only its row's visibility
                // depends on AdFlags.hasVipLine.
                lineVip.visibility = if (AdFlags.hasVipLine()) View.VISIBLE else View.GONE
                val line = AppSettings.lineVip
                switchLineVip.isChecked = line
                switchLineVip.setOnCheckedChangeListener(SettingsSwitchListener(this@SettingsActivity, 5))

            }

        }
    }

    /**
     * Without a network this only shows a toast. Otherwise it sets the result handler and clears
     * silent on the shared UpdateChecker before calling check, so both apply to this check. Each
     * call replaces the previous handler.
     */
    fun startUpdateCheck() {
        if (!ToastHelper.isNetworkAvailable(this)) {
            ToastHelper.toastRes(this, R.string.common_tip_not_network)
        } else {
            UpdateChecker.resultHandler = SettingsUpdateCallback(this, null)
            UpdateChecker.silent = false
            UpdateChecker.check(this, SettingsClickHandler(this, 0), 2)
        }
    }

    /**
     * Looks up the item name from resId and puts it into the "on" template when checked, or into
     * the close template when not.
     */
    fun showSettingToast(resId: Int, checked: Boolean) {
        val string = AppUtils.string(this, resId)
        if (checked) {
            ToastHelper.toast(
                this,
                String.format(AppUtils.string(this, R.string.main_toast_setting_item), string)
            )
        } else {
            ToastHelper.toast(
                this,
                String.format(AppUtils.string(this, R.string.main_toast_setting_item_close), string)
            )
        }
    }

    /**
     * After saving the id, the label is read back through dohName rather than taken from doh, so
     * it shows what was actually stored.
     */
    private fun onSelectDoh(doh: Doh) {
        AppUtils.saveDoh(doh.id)

        //获取最新保存DNS
        AppUtils.dohName().also {
            //更新界面UI
            binding.btnDownDNS.text = it
        }

        // The line label is refreshed in a coroutine on lifecycleScope, so it is dropped if the
        // activity is destroyed first.
        lifecycleScope.launch {
            binding.btnLineInfo.text = LineManager.currentLine()?.name ?: ""
        }
    }

    /**
     * The label comes straight from the chosen item, and a fixed success toast follows.
     */
    private fun onSelectLine(lineInfo: LineItem) {
        //更新界面UI
        binding.btnLineInfo.text = lineInfo.name
        ToastHelper.toast(this, "线路切换成功")
    }

}
