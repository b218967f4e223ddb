/*
 * Writes debug-level log lines under tag App; a null detail appends "null".
 */
package com.debuglog

object DebugLog {
    @JvmStatic
    fun print(message: String, detail: String?) {
        android.util.Log.d("App", message + detail)
    }
}
