/*
 * Scans a QR code with the camera and returns the decoded text to the caller with RESULT_OK. The
 * ZXing view is set up with this activity as its delegate in initViews. It is started and put into
 * spotting mode in onStart, stopped in onStop and released in onDestroy, so the camera runs only
 * while the screen is visible. Each decode vibrates; an empty result shows a toast and restarts
 * spotting instead of finishing.
 */
package com.milanix.novel.user.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Vibrator
import android.view.Window
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.milanix.novel.user.R
import com.base.widget.CenteredTitleBar
import com.toast.ToastHelper.show as showToast
import com.uikit.systemBarOf
import com.milanix.novel.config.AppUtils.log as logDebug
import com.vibration.defaultVibrationEffect
import com.views.bindView
import com.core.ui.arch.XuArchActivity

class RestoreQrcodeActivity : XuArchActivity(R.layout.activity_restore_qrcode), QRCodeView.Delegate {

    private val toolbar by bindView<CenteredTitleBar>(R.id.toolbar)
    private val zxingView by bindView<ZXingView>(R.id.zxingview)

    override fun initViews() {
        val systemBar = systemBarOf(this)
        (systemBar.window as Window).statusBarColor = Color.WHITE
        systemBar.setLightStatusBar(true)
        toolbar.setNavigationOnClickListener { finish() }

        zxingView.setDelegate(this)
    }

    override fun onDestroy() {
        zxingView.onDestroy()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        zxingView.startCamera()
        // Spotting is started after the camera each time the activity becomes visible, matching
        // the stopCamera call in onStop.
        zxingView.startSpot()
    }

    override fun onStop() {
        zxingView.stopCamera()
        super.onStop()
    }

    override fun onScanQRCodeSuccess(result: String?) {
        logDebug("result $result")
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // VibrationEffect needs API 26 (O); older versions use the millisecond overload and
        // vibrate for 200 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(defaultVibrationEffect())
        } else {
            vibrator.vibrate(200)
        }
        // A null or "" result counts as a failure: the screen stays open and spotting restarts for
        // another attempt.
        if (result.isNullOrEmpty()) {
            showToast(this, R.string.user_restore_scanning_fail)
            zxingView.startSpot()
        } else {
            // The caller reads the decoded string from the "token" extra.
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("token", result)
            })
            finish()
        }
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    override fun onScanQRCodeOpenCameraError() {
    }
}
