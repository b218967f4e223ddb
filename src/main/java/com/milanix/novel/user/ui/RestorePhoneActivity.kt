/*
 * Restores an account from a phone number and a verification code. The typed number is prefixed
 * with phoneNumber before being sent either to sendCode or to restoreByAccount through takeUser. A
 * spinner lists PhoneCodes.codes and is given a PhoneSpinnerListener. As on the email screen, a
 * "voucher" route is registered and onLinkEvent finishes the activity when that event arrives.
 * Another button switches to the restore/email route.
 */
package com.milanix.novel.user.ui

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.Window
import android.widget.ArrayAdapter
import com.milanix.novel.user.R
import com.common.LinkEventListener
import com.common.LinkRoutes
import com.core.ui.arch.XuArchActivity
import com.databinding.ActivityRestorePhoneBinding
import com.ext.systemBars
import com.link.LinkClickHandler
import com.phone.PhoneCodes
import com.spinner.PhoneSpinnerListener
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

class RestorePhoneActivity : XuArchActivity(R.layout.activity_restore_phone), LinkEventListener {
    val binding by viewBinding<ActivityRestorePhoneBinding>()

    /**
     * Starts empty; this file only reads it, as the prefix of the typed number. For example, "86"
     * and "123" give the account "86123".
     */
    var phoneNumber = ""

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
        binding.tvRestoreTip.text = linkify(getString(R.string.user_restore_phone_tip), LinkClickHandler())

        // The spinner rows come from PhoneCodes.codes and use the platform's simple spinner
        // layouts for the closed and drop-down views.
        val adapter = ArrayAdapter(
                this, android.R.layout.simple_spinner_item, PhoneCodes.codes
        )

        adapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item
        )
        // binding the adapter
        binding.spiCountryPhone.adapter = adapter
        binding.spiCountryPhone.setSelection(0)
        // The listener gets this activity, so it can reach the public phoneNumber field.
        binding.spiCountryPhone.onItemSelectedListener = PhoneSpinnerListener(this, 3)

        binding.btnSubmit.throttleClick(1000L) {
            // The prefix is added only when the field is filled. Otherwise the click ends before
            // the code field is read.
            val account = filled(binding.etAccount)?.let { phoneNumber + it } ?: return@throttleClick
            filled(binding.etCode)?.let { takeUser(getService(AccountApi::class.java).restoreByAccount(account, it), R.string.user_toast_restored) }
        }
        binding.btnGetVoucher.throttleClick(1000L) {
            // When the field is empty, let is skipped and sendCode receives null rather than the
            // bare prefix.
            sendCode(filled(binding.etAccount)?.let { phoneNumber + it })
        }
        binding.btnUseEmail.throttleClick(1000L) {
            Router.open(this, Uri.parse("restore/email"))
        }
    }

    /**
     * Only "voucher" is handled: it closes this screen. Other events do nothing.
     */
    override fun onLinkEvent(event: String) {
        when (event) {
            "voucher" -> {
                finish()
            }
        }
    }
}
