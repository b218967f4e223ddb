package com.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A list of items with the selected one checked; a tap passes its index to onSelect and closes. */
class SingleChoiceDialog(
    context: Context,
    items: Array<String>,
    selected: Int,
    onSelect: (Int) -> Any?,
    onDismiss: Any?,
) {
    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setSingleChoiceItems(items, selected) { d, which -> onSelect(which); d.dismiss() }
        .create()

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
