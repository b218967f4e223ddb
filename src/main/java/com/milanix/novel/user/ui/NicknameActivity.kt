/*
 * Lets the user edit their nickname. The field is prefilled from UserSession.nickname, and a
 * NicknameWatcher receives this activity and that starting value. The submit button passes the
 * filled text to AccountApi.setNickname and hands that call to takeUser with the saved-toast
 * string.
 */
package com.milanix.novel.user.ui

import android.graphics.Color
import android.view.Window
import com.milanix.novel.user.R
import com.core.ui.arch.XuArchActivity
import com.databinding.ActivityNicknameBinding
import com.ext.systemBars
import com.session.UserSession
import com.userui.NicknameWatcher
import com.views.throttleClick
import com.core.ui.arch.viewBinding
import com.api.AccountApi
import com.service.getService
import com.userui.filled
import com.userui.takeUser

class NicknameActivity : XuArchActivity(R.layout.activity_nickname) {
    val binding by viewBinding<ActivityNicknameBinding>()

    override fun initView() {
        systemBars(this).apply {
            (window as Window).statusBarColor = Color.WHITE
            lightStatusBar(true)
        }
        binding.toolbar.setNavigationOnClickListener { finish() }

        val nickname = UserSession.nickname
        binding.etNickname.setText(nickname)
        // The watcher gets the nickname captured here, before any editing, not a live value read
        // later.
        binding.etNickname.addTextChangedListener(NicknameWatcher(this, nickname))
        binding.btnSubmit.throttleClick(1000L) {
            // When filled returns null for the field, no request is built or sent.
            filled(binding.etNickname)?.let { takeUser(getService(AccountApi::class.java).setNickname(it), R.string.user_toast_nickname_saved) }
        }
    }
}
