package com.actions

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import com.c.data.TipAction
import com.router.Router

/** A button of a tip dialog: 0 and 1 are OK (1 opens the tip's route), 2 is cancel. */
class TipActionListener(private val action: TipAction, private val context: Context, private val button: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (button == 1 && action.route.isNotEmpty()) Router.navigate(context, Uri.parse(action.route))
    }
}
