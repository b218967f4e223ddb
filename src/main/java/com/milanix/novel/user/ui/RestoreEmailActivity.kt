/*
 * Restores an account from an account string and a verification code. A "voucher" route is
 * registered that points to a linkEvent with event=voucher. Because the activity is a
 * LinkEventListener, onLinkEvent finishes the screen when that event arrives. Submit requires both
 * fields to be filled before calling restoreByAccount through takeUser. The code button passes the
 * filled account, possibly null, to sendCode.
 */
package com.milanix.novel.user.ui

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.Window
import com.milanix.novel.user.R
import com.common.LinkEventListener
import com.common.LinkRoutes
import com.core.ui.arch.XuArchActivity
import com.databinding.ActivityRestoreEmailBinding
import com.ext.systemBars
import com.link.LinkClickHandler
import com.text.linkify
import com.views.throttleClick
import com.core.ui.arch.viewBinding
import com.api.AccountApi
import android.net.Uri
import com.router.Router
import com.service.getService
import com.userui.filled
import com.userui.sendCode
import com.userui.takeUser

class RestoreEmailActivity : XuArchActivity(R.layout.activity_restore_email), LinkEventListener {
    val binding by viewBinding<ActivityRestoreEmailBinding>()

    override fun initView() {
        systemBars(this).apply {
            (window as Window).statusBarColor = Color.WHITE
            lightStatusBar(true)
        }
        binding.toolbar.setNavigationOnClickListener { finish() }

        // 注册 voucher 处理
        LinkRoutes.routes["voucher"] = "linkEvent?event=voucher"

        // 富文本添加链接
        binding.tvRestoreTip.movementMethod = LinkMovementMethod.getInstance()
        binding.tvRestoreTip.text = linkify(getString(R.string.user_restore_email_tip), LinkClickHandler())

        binding.btnSubmit.throttleClick(1000L) {
            // An empty account ends the click here, so the code field is not checked at all.
            val account = filled(binding.etAccount) ?: return@throttleClick
            filled(binding.etCode)?.let { takeUser(getService(AccountApi::class.java).restoreByAccount(account, it), R.string.user_toast_restored) }
        }
        binding.btnGetVoucher.throttleClick(1000L) {
            // This passes filled's result directly, which is null when the account field is empty.
            sendCode(filled(binding.etAccount))
        }
        binding.btnUseEmail.throttleClick(1000L) {
            // Despite the button id, this opens the restore/phone route.
            Router.open(this, Uri.parse("restore/phone"))
        }
    }

    /**
     * Only "voucher" is handled; every other event string is ignored.
     */
    override fun onLinkEvent(event: String) {
        when (event) {
            "voucher" -> {
                finish()
            }
        }
    }
}
