/*
 * Restores an account from a QR or bar code token. The sign button opens an options dialog.
 * Choosing scan checks the camera permission and then starts RestoreQrcodeActivity with request
 * code 1. Choosing album opens an image picker with request code 10. onActivityResult gets the
 * token either from the "token" extra or by decoding the picked image with decodeQr. Both paths go
 * to restoreByToken, which calls AccountApi.restoreAccount on Dispatchers.IO and hands the result
 * to takeUser. The screen also links to the email and phone restore routes and shows a linkified
 * tip.
 */
package com.milanix.novel.user.ui

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.Window
import androidx.lifecycle.lifecycleScope
import com.api.AccountApi
import com.milanix.novel.user.R
import com.permission.PermissionUtils.hasPermissions
import com.common.LinkRoutes
import com.util.stringOf
import com.core.ui.arch.XuArchActivity
import com.databinding.ActivityRestoreAccountBinding
import com.dialog.OptionsDialog
import com.ext.bindLink
import com.ext.systemBars
import com.link.LinkClickHandler
import com.loading.showLoading
import com.log.logOnly
import com.permission.PermissionRequest
import com.request.launchOn
import com.service.getService
import com.text.linkify
import com.views.throttleClick
import com.core.ui.arch.viewBinding
import com.toast.ToastHelper
import com.userui.decodeQr
import com.userui.takeUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RestoreAccountActivity : XuArchActivity(R.layout.activity_restore_account) {
    /**
     * This is assigned in initView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pickerDialog: OptionsDialog

    private val binding by viewBinding<ActivityRestoreAccountBinding>()
    private val cameraPermissions = listOf(
            "android.permission.CAMERA",
    )

    override fun initView() {
        systemBars(this).apply {
            (window as Window).statusBarColor = Color.WHITE
            lightStatusBar(true)
        }
        binding.toolbar.setNavigationOnClickListener { finish() }

        pickerDialog = OptionsDialog(this, arrayOf(
                stringOf(this, R.string.user_restore_scanning),
                stringOf(this, R.string.user_restore_update),
        ), stringOf(this, R.string.common_btn_cancel)) {
            // The index follows the array order: 0 is scan and 1 is album. Any other value falls
            // through the when with no action.
            when (it) {
                0 -> { // 扫一扫 二维码/条形码
                    requestCameraPermission()
                }
                1 -> { // 本地相册
                    startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 10)
                }
            }
        }

        binding.btnSign.throttleClick(1000L) {
            pickerDialog.show()
        }
        binding.btnLastRestoreEmail.bindLink("restore/email")
        binding.btnLastRestorePhone.bindLink("restore/phone")

        // This writes the group entry into LinkRoutes.routes before the tip below is linkified,
        // replacing any existing entry under that key.
        LinkRoutes.routes["group"] = "group"
        // 富文本添加链接
        binding.tvRestoreTip.movementMethod = LinkMovementMethod.getInstance()
        binding.tvRestoreTip.text = linkify(getString(R.string.user_restore_tip), LinkClickHandler())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request codes pair with the calls above: 10 is the album picker and 1 is the scanner
        // activity.
        when (requestCode) {
            10 -> { // 本地相册
                if (RESULT_OK == resultCode && data != null) {
                    data.data?.let { uri ->
                        contentResolver.openFileDescriptor(uri, "r")?.use {
                            BitmapFactory.decodeFileDescriptor(it.fileDescriptor)
                        }?.let { bitmap ->
                            lifecycleScope.launch {
                                // restoreByToken returns Unit, which is non-null, so the toast
                                // after the elvis operator runs only when decodeQr yields null.
                                decodeQr(bitmap)?.let { restoreByToken(it) } ?: ToastHelper.show(this@RestoreAccountActivity, R.string.user_restore_no_code)
                            }
                        }
                    }
                }
            }
            1 -> { // 扫一扫
                if (RESULT_OK == resultCode && data != null) {
                    val token = data.getStringExtra("token")
                    // This logs only whether a token arrived, never its value.
                    logOnly("result - SCAN_FILE ", if (token.isNullOrEmpty()) "empty" else "received")
                    // A null or empty token ends onActivityResult silently.
                    if (token.isNullOrEmpty()) return
                    restoreByToken(token)
                }
            }
        }
    }

    fun requestCameraPermission() {
        // When the permission is missing, this call only asks for it (request code 25, with an
        // empty callback) and returns without starting the scanner.
        if (!hasPermissions(this, cameraPermissions)) {
            PermissionRequest(this, 25).apply {
                permissions(cameraPermissions)
            }.request {
            }
            return
        }

        // Request code 1 ties this launch to the scan branch in onActivityResult.
        startActivityForResult(Intent(this, RestoreQrcodeActivity::class.java), 1)
    }

    /**
     * 通过扫码恢复账号
     */
    fun restoreByToken(token: String) {
        // On success the response goes to takeUser with the restored toast. onError shows the
        // error's message, and a loading indicator covers the request.
        getService(AccountApi::class.java).restoreAccount(token).launchOn(Dispatchers.IO) {
            takeUser(it, R.string.user_toast_restored)
        }.apply {
            onError = { ToastHelper.show(this@RestoreAccountActivity, it.message) }
        }.showLoading(this, getString(R.string.common_loading))
    }
}
