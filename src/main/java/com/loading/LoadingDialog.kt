package com.loading

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A dialog that shows text beside a spinner while work runs. */
class LoadingDialog(context: Context, text: String) : Dialog(context) {
    init {
        setContentView(LinearLayout(context).apply {
            setPadding(48, 48, 48, 48)
            addView(ProgressBar(context))
            addView(TextView(context).apply { this.text = text; setPadding(24, 0, 0, 0) })
        })
        setCancelable(false)
    }
}
