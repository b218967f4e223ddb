/*
 * Holds the Application in a static field, null until something assigns it.
 */
package com.globals

import android.app.Application

object AppGlobals {
    @JvmField var application: Application? = null
}
