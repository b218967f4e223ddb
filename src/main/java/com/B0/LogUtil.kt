package com.B0

import android.util.Log

object LogUtil {
    @JvmStatic
    fun concat(first: String, second: String, third: String): String = first + second + third

    @JvmStatic
    fun log(message: String, detail: String?) {
        Log.d("App", message + detail)
    }
}
