/*
 * Builds the download notification channel; prepare must run before create, or the channel gets an
 * empty name.
 */
package com.channel

import android.app.NotificationChannel
import android.app.NotificationManager

/** The notification channel of downloads. */
object DownloadChannel {
    private var name = ""

    fun prepare() {
        name = com.milanix.novel.config.AppUtils.getString(com.welbeno.reader.R.string.download_channel)
    }

    /**
     * Returns a new channel object on each call; it is not registered here.
     */
    fun create() = NotificationChannel("channel_download", name, NotificationManager.IMPORTANCE_LOW)
}
