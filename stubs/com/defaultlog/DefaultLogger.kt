package com.defaultlog

/** Stand-in for the analytics SDK's default logger (writes to logcat). */
class DefaultLogger {
    fun log(message: String) {
        android.util.Log.d("Stats", message)
    }
}
