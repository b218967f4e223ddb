/*
 * Wraps AlertDialog.Builder with a fixed message; each setter returns the same builder for
 * chaining, and show builds and shows a new dialog on every call.
 */
package com.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class DialogBuilder(context: Context, message: CharSequence) {
    private val builder = AlertDialog.Builder(context).setMessage(message)

    fun setPositive(name: CharSequence, listener: DialogInterface.OnClickListener) = apply { builder.setPositiveButton(name, listener) }

    fun setNegative(name: CharSequence, listener: DialogInterface.OnClickListener) = apply { builder.setNegativeButton(name, listener) }

    fun show(): AlertDialog = builder.show()
}
