/*
 * Wraps the real NotificationCompat.Builder and reads its notification, channel id and priority
 * back by reflection on its fields; a null channelId throws here.
 */
package com.notification

import android.app.Notification
import android.content.Context
import android.media.AudioAttributes
import androidx.core.app.NotificationCompat

/* Shim: androidx.core's NotificationCompat.Builder under its minified name, with its fields as the app's code reads them. */
open class NotificationBuilder(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {
    private fun field(name: String) = NotificationCompat.Builder::class.java.getDeclaredField(name).apply { isAccessible = true }

    /** The notification being built (icon, sound, flags). */
    val notification: Notification
        @JvmName("notificationInBuilding") get() = field("mNotification").get(this) as Notification

    var channelId: String?
        get() = field("mChannelId").get(this) as String?
        set(value) {
            setChannelId(value!!)
        }

    var priority: Int
        @JvmName("priorityInBuilding") get() = field("mPriority").getInt(this)
        @JvmName("priorityToBuild") set(value) {
            setPriority(value)
        }

    fun setFlag(mask: Int, value: Boolean) {
        notification.flags = if (value) notification.flags or mask else notification.flags and mask.inv()
    }
}

/* Shim: NotificationCompat's AudioAttributes helper under its minified name. */
object AudioAttributesHelper {
    fun newBuilder() = AudioAttributes.Builder()

    fun setContentType(builder: AudioAttributes.Builder, type: Int): AudioAttributes.Builder = builder.setContentType(type)

    fun setUsage(builder: AudioAttributes.Builder, usage: Int): AudioAttributes.Builder = builder.setUsage(usage)

    fun build(builder: AudioAttributes.Builder): AudioAttributes = builder.build()
}
