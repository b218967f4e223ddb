package com.clicks

import android.content.DialogInterface

/** A dialog button that only closes its dialog (6: a cancel). */
class DialogButtonListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
