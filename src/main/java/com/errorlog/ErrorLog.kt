/*
 * Writes error-level log lines under tag App, with the message unchanged.
 */
package com.errorlog

object ErrorLog {
    @JvmStatic
    fun log(message: String) {
        android.util.Log.e("App", message)
    }
}
