/*
 * Inserts a MediaStore image entry and then streams the bytes into it.
 */
package com.util

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import java.io.InputStream

object GalleryUtils {
    /** Copies the image in input into the gallery under name. */
    @JvmStatic
    fun saveImage(context: Context, name: String, input: InputStream) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        // If the resolver refuses the insert, nothing is written.
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        // Both streams are closed by use, including input.
        input.use { source -> context.contentResolver.openOutputStream(uri)?.use { source.copyTo(it) } }
    }
}
