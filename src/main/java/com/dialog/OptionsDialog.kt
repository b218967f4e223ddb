package com.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A list of options and a cancel button; a tap passes the option's index to onPick and closes. */
class OptionsDialog(context: Context, items: Array<String>, cancel: String, onPick: (Int) -> Any?) {
    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setItems(items) { _, which -> onPick(which) }
        .setNegativeButton(cancel, null)
        .create()

    fun show() = dialog.show()
}
