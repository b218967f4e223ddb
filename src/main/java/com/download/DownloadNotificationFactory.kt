/*
 * Produces one of three values for ComicDownloadService, chosen by kind. Kind 0 gives a
 * NotificationBuilder for the download channel, kind 1 gives the chapter DAO, and any other value
 * gives the book DAO. Both DAOs come from RequestBuilder.getInstance. The result is typed Any, so
 * callers must cast it to whatever type goes with the kind they passed.
 */
package com.download

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.channel.DownloadChannel
import com.comiclib.RequestBuilder
import com.notification.AudioAttributesHelper
import com.notification.NotificationBuilder
import com.belvalix.lib.comic.service.ComicDownloadService

class DownloadNotificationFactory(
    private val service: ComicDownloadService,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        val ctx = service
        when (kind) {
            0 -> {
                val po = NotificationBuilder(ctx, "channel_download")
                val poBuilder = po.notification
                poBuilder.icon = ctx.applicationInfo.icon
                po.setFlag(2, true)

                // Channels are created only from API 26. On older devices the NotificationManager
                // is not touched and the builder gets no channel id. DownloadChannel.prepare runs
                // before create.
                if (Build.VERSION.SDK_INT >= 26) {
                    val nm = ctx.getSystemService("notification") as NotificationManager
                    DownloadChannel.prepare()
                    nm.createNotificationChannel(DownloadChannel.create())
                    po.channelId = "channel_download"
                }

                // The Close action sends the service an Intent with action "stop", wrapped in a
                // PendingIntent whose flags differ from API 31 onward.
                val intent = Intent(ctx, ComicDownloadService::class.java)
                intent.action = "stop"
                val pendingIntent = PendingIntent.getService(
                    ctx, 0, intent,
                    if (Build.VERSION.SDK_INT >= 31) 167772160 else 134217728
                )
                po.addAction(0, "Close", pendingIntent)
                po.priority = 1

                // Sound is cleared and explicit stream type and audio attributes are set on the
                // notification itself.
                poBuilder.sound = null
                poBuilder.audioStreamType = -1

                val builder = AudioAttributesHelper.newBuilder()
                val builder1 = AudioAttributesHelper.setContentType(builder, 4)
                poBuilder.audioAttributes = AudioAttributesHelper.build(AudioAttributesHelper.setUsage(builder1, 5))

                return po
            }
            1 -> {
                val inst = RequestBuilder.getInstance(ctx.application)
                return inst.chapterDao()
            }
            else -> {
                val inst = RequestBuilder.getInstance(ctx.application)
                return inst.bookDao()
            }
        }
    }
}
