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
import com.views.viewBinding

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
        }
        binding.btnGetVoucher.throttleClick(1000L) {
        }
        binding.btnUseEmail.throttleClick(1000L) {
        }
    }

    /**
     * Only "voucher" is handled, and any other event is ignored.
     */
    override fun onLinkEvent(event: String) {
        when (event) {
            "voucher" -> {
                // A tapped "voucher" link routes to linkEvent?event=voucher, arrives here as
                // "voucher" and closes this screen.
                finish()
            }
        }
    }
}
