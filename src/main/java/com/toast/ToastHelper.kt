/*
 * Java-callable helpers for short toasts, the app's version name, a network check and an ad check.
 * The overloads and aliases showMessage, toastRes and toast all end in the CharSequence show.
 * Because of that, a null or empty message never raises a toast on any path here, including a
 * string resource whose text is empty.
 */
package com.toast

import android.content.Context
import android.widget.Toast
import okhttp3.OkHttpClient

object ToastHelper {
    @JvmField var httpClient: OkHttpClient? = null

    /** Whether an ad may show now: ads are on, and the user is no VIP and has no ad-free time left. */
    @JvmStatic
    fun isAvailable(context: Context): Boolean = com.config.AdFlags.isEnabled() && !com.session.UserSession.isVip() &&
        com.settings.AppSettings.adFreeUntilMs <= System.currentTimeMillis()

    @JvmStatic
    fun show(context: Context, message: CharSequence?) {
        // Null and empty text are dropped quietly instead of showing a blank toast.
        if (!message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The resource's text is resolved first and then goes through the same empty check.
     */
    @JvmStatic
    fun show(context: Context, message: Int) = show(context, context.getText(message))

    /**
     * Gives "" instead of null when the package declares no version name.
     */
    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    @JvmStatic
    fun versionName(context: Context) = getVersionName(context)

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // Without a ConnectivityManager service the answer is false.
        val manager = context.getSystemService(android.net.ConnectivityManager::class.java) ?: return false
        // Any default network counts, whatever its capabilities.
        return manager.activeNetwork != null
    }

    @JvmStatic
    fun showMessage(context: Context, message: CharSequence?) = show(context, message)

    @JvmStatic
    fun toastRes(context: Context, id: Int) = show(context, id)

    @JvmStatic
    fun toast(context: Context, message: CharSequence?) = show(context, message)
}
