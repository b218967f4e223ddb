package com.garvorio

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A dialog that asks to confirm; onConfirm runs on OK, callback on cancel. */
class ConfirmDialog(context: Context, @JvmField val onConfirm: Any?, @JvmField val callback: Any?) {
    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setPositiveButton(android.R.string.ok) { _, _ -> (onConfirm as? () -> Any?)?.invoke() }
        .setNegativeButton(android.R.string.cancel) { _, _ -> (callback as? () -> Any?)?.invoke() }
        .create()

    fun setMessage(message: String) = dialog.setMessage(message)

    fun open() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
