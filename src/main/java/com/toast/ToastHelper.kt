package com.toast

import android.content.Context
import android.widget.Toast
import okhttp3.OkHttpClient

object ToastHelper {
    @JvmField var httpClient: OkHttpClient? = null

    @JvmStatic
    fun show(context: Context, message: CharSequence?) {
        if (!message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
