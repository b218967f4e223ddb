/*
 * Holds the voucher screen's views: the content block with its QR image and code text, the restore
 * view, and the URL and email texts with a copy button. Each is found once by id in the root, and
 * a missing id throws at construction.
 */
package com.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.milanix.novel.user.R

/** Binding of activity_voucher (written here as the binding compiler is not run). */
class ActivityVoucherBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val voucherContent: View = root.findViewById(R.id.voucher_content)
    /**
     * An ImageView, so the screen sets the QR code as a drawn image and not as text.
     */
    val voucherQrcode: ImageView = root.findViewById(R.id.voucher_qrcode)
    val voucherCode: TextView = root.findViewById(R.id.voucher_code)
    val restoreView: View = root.findViewById(R.id.restore_view)
    val urlText: TextView = root.findViewById(R.id.url_text)
    val emailText: TextView = root.findViewById(R.id.email_text)
    val copyButton: View = root.findViewById(R.id.copy_button)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityVoucherBinding(root)
    }
}
