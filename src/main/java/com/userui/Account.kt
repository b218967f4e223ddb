package com.userui

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.api.AccountApi
import com.c.data.Me
import com.c.data.XuSimpleResult
import com.core.ui.arch.XuArchActivity
import com.loading.showLoading
import com.milanix.novel.user.R
import com.milanix.novel.user.ui.NicknameActivity
import com.network.ApiCall
import com.request.launch
import com.service.getService
import com.session.UserSession
import com.toast.ToastHelper

/** The field's text, trimmed; a blank one is refused with a toast (null). */
fun Activity.filled(field: EditText): String? = field.text.toString().trim().ifEmpty {
    ToastHelper.show(this, R.string.user_toast_required)
    null
}

/** Sends a code to account (an email or a phone number; null: a blank field, nothing is sent). */
fun XuArchActivity.sendCode(account: String?) {
    account ?: return
    getService(AccountApi::class.java).sendCode(account).launch(this) { result ->
        if (result.isSuccess) ToastHelper.show(this, R.string.user_toast_code_sent) else ToastHelper.show(this, result.msg)
    }
}

/** Runs an account call: the user it answers with becomes the signed-in one, done is shown and the screen closes. */
fun XuArchActivity.takeUser(call: ApiCall<XuSimpleResult<Me>>, done: Int) {
    call.launch(this) { takeUser(it, done) }.showLoading(this, getString(R.string.common_loading))
}

fun XuArchActivity.takeUser(result: XuSimpleResult<Me>, done: Int) {
    val me = result.data
    if (result.isSuccess && me != null) {
        UserSession.setUser(me)
        ToastHelper.show(this, done)
        finish()
    } else ToastHelper.show(this, result.msg)
}

/** The text of the QR code in bitmap, or null when it holds none. */
fun decodeQr(bitmap: android.graphics.Bitmap): String? {
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    val source = com.google.zxing.RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
    return runCatching { com.google.zxing.qrcode.QRCodeReader().decode(com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(source))).text }.getOrNull()
}

/** Lets the nickname be saved only when it is not blank and differs from the one it started as. */
class NicknameWatcher(private val activity: NicknameActivity, private val nickname: String) : TextWatcher {
    override fun afterTextChanged(text: Editable?) {
        activity.binding.btnSubmit.isEnabled = text.toString().trim().let { it.isNotEmpty() && it != nickname }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
}
