package com.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A message with confirm and cancel buttons (OK and Cancel when no text is given): onConfirm or
 * onCancel runs, with the dialog when it takes an argument. icon is not shown; mask is kept from
 * the callers' default-argument form.
 */
class ConfirmDialog(
    context: Context,
    message: String,
    title: String?,
    confirmText: String?,
    cancelText: String?,
    icon: Any?,
    onCancel: Any?,
    onConfirm: Any?,
    mask: Int,
) {
    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(confirmText ?: context.getString(android.R.string.ok)) { d, _ -> run(onConfirm, d) }
        .setNegativeButton(cancelText ?: context.getString(android.R.string.cancel)) { d, _ -> run(onCancel, d) }
        .create()

    @Suppress("UNCHECKED_CAST")
    private fun run(action: Any?, dialog: Any) {
        when (action) {
            is Function0<*> -> action()
            is Function1<*, *> -> (action as (Any?) -> Any?)(dialog)
        }
    }

    fun show() = dialog.show()
}
