/*
 * A plain dialog with a code field and a confirm button; each tap passes the trimmed field text to
 * onCode, which can be an empty string.
 */
package com.garvorio

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.milanix.novel.book.R

/** The dialog where a code is redeemed: the code typed goes to onCode. */
class ExchangeDialogHelper(context: Context, onCode: (String) -> Any?) : Dialog(context) {
    init {
        val input = EditText(context).apply { setHint(R.string.book_exchange_hint) }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            // A tap does not close the dialog, so the caller has to close it through close().
            addView(Button(context).apply { setText(R.string.common_btn_confirm); setOnClickListener { onCode(input.text.toString().trim()) } })
        })
    }

    fun close() = dismiss()
}
