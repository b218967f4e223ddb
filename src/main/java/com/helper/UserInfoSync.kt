package com.helper

/** Whether the user was read from the server once since the app started. */
object UserInfoSync {
    @JvmField var synced = false
}
