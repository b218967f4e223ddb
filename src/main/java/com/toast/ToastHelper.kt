package com.toast

import okhttp3.OkHttpClient

object ToastHelper {
    @JvmField var httpClient: OkHttpClient? = null
}
