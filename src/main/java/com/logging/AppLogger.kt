/*
 * Writes info messages under the same "App" tag.
 */
package com.logging

object AppLogger {
    @JvmStatic
    fun info(message: String) {
        android.util.Log.i("App", message)
    }
}
