/*
 * Code for the voucher screen: a listener that closes it, and a suspend task that shows the
 * restore token as text and as a QR image.
 */
package com.user

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.milanix.novel.user.ui.VoucherActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The voucher screen's clicks: kind 1 closes it. */
class VoucherClickListener(private val activity: VoucherActivity, private val kind: Int) : View.OnClickListener {
    /**
     * Every click finishes the activity, whatever kind is.
     */
    override fun onClick(view: View) {
        activity.finish()
    }
}

/** Shows the account's restore token on the voucher, as text and as a QR code. */
class VoucherRestoreTask(private val activity: VoucherActivity, private val token: String, private val unused: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The text is set before the empty check, so an empty token clears the text but leaves the
        // QR image untouched.
        activity.binding.voucherCode.text = token
        if (token.isEmpty()) return
        val size = 480
        // Encoding and filling the pixels run on Dispatchers.Default, away from the caller's
        // thread.
        val bitmap = withContext(Dispatchers.Default) {
            val matrix = QRCodeWriter().encode(token, BarcodeFormat.QR_CODE, size, size)
            // The pixels are laid out row by row: index it maps to x = it % size and y = it /
            // size. For example, 481 gives x 1 and y 1.
            val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
            Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
        }
        // This runs back on the caller's context after withContext, which is needed to touch the
        // view.
        activity.binding.voucherQrcode.setImageBitmap(bitmap)
    }
}
