package com.util

import com.core.LockSettings

/** The app lock's stored gesture ("" = none). */
object AppLockStore {
    @JvmField val shared = this

    fun getPin() = LockSettings.password()
}
