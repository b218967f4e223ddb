package com.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * A message with confirm and cancel buttons (OK and Cancel when no text is given): a tap runs
 * onConfirm or onCancel (with the dialog when it takes an argument) through DialogActionListener,
 * which then closes the dialog. icon is not shown; mask is kept from the callers' default-argument
 * form.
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
        .setPositiveButton(confirmText ?: context.getString(android.R.string.ok), null)
        .setNegativeButton(cancelText ?: context.getString(android.R.string.cancel), null)
        .create()

    @JvmField val primaryAction: () -> Any? = action(onConfirm)
    @JvmField val secondaryAction: () -> Any? = action(onCancel)

    init {
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { DialogActionListener(this, 0).invoke(it) }
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener { DialogActionListener(this, 1).invoke(it) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun action(action: Any?) = object : () -> Any? {
        override fun invoke(): Any? = when (action) {
            is Function0<*> -> action()
            is Function1<*, *> -> (action as (Any?) -> Any?)(dialog)
            else -> Unit
        }
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
