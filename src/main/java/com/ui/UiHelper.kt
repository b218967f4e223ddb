/*
 * Builds toasts from ToastConfig and message dialogs, using the global application context.
 */
package com.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.dialog.DialogBuilder
import com.globals.AppGlobals
import com.toastconfig.ToastConfig

object UiHelper {
    /**
     * Mirrors the guard in showToast.
     */
    @JvmStatic
    fun canShowToast(): Boolean = AppGlobals.application != null

    /** Shows the toast's layout with its message. */
    @JvmStatic
    fun showToast(config: ToastConfig) {
        // With no application set, nothing is shown and there is no error.
        val context = AppGlobals.application ?: return
        val toast = Toast(context)
        config.view?.let {
            val view = LayoutInflater.from(context).inflate(it.layoutRes, null)
            // The inflated layout must contain a TextView with id android.R.id.message, otherwise
            // findViewById returns null and this line throws.
            view.findViewById<TextView>(android.R.id.message).text = config.message
            @Suppress("DEPRECATION")
            toast.view = view
        }
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }

    @JvmStatic
    fun createDialog(context: Context, message: CharSequence): DialogBuilder = DialogBuilder(context, message)
}
