package com.p

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/* Shim: appcompat's AlertDialog.Builder under its minified name (b: positive button, a: negative button, c: show). */
class e(context: Context) : AlertDialog.Builder(context) {
    fun b(text: CharSequence, listener: DialogInterface.OnClickListener) = setPositiveButton(text, listener)

    fun a(text: CharSequence, listener: DialogInterface.OnClickListener) = setNegativeButton(text, listener)

    fun c(): AlertDialog = show()
}
