package com.L6

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar
import com.request.RequestHandle

object ErrorMessageHelper {
    /** Logs a failure that is not shown. */
    @JvmStatic
    fun handle(error: Throwable) = com.milanix.novel.config.AppUtils.log("request failed: $error")

    /** The text to show for a failed request. */
    @JvmStatic
    fun messageOf(error: Throwable): String? = error.message

    /** Shows a loading dialog with text until request is done. */
    @JvmStatic
    fun showLoading(request: RequestHandle, activity: Activity, text: String) {
        val dialog = Dialog(activity)
        dialog.setContentView(ProgressBar(activity))
        dialog.setTitle(text)
        dialog.setCancelable(false)
        dialog.show()
        request.onFinally.add { if (!activity.isDestroyed) dialog.dismiss() }
    }
}
