package com.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A message with confirm and cancel buttons: onConfirm or onCancel runs with the dialog. icon is
 * not shown; mask is kept from the callers' default-argument form.
 */
class ConfirmDialog(
    context: Context,
    message: String,
    title: String?,
    confirmText: String,
    cancelText: String,
    icon: Any?,
    onCancel: ((Any?) -> Any?)?,
    onConfirm: ((Any?) -> Any?)?,
    mask: Int,
) {
    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(confirmText) { d, _ -> onConfirm?.invoke(d) }
        .setNegativeButton(cancelText) { d, _ -> onCancel?.invoke(d) }
        .create()

    fun show() = dialog.show()
}
