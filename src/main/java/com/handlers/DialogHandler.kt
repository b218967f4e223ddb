package com.handlers

import android.app.Dialog

/** Closes dialog once the work it stood for is done (kind 1: the cache clean). */
class DialogHandler(private val dialog: Dialog, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        dialog.dismiss()
        return Unit
    }
}
