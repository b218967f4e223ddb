package com.util

import android.net.Uri

/** A comic id as a part of a request's path. */
object ComicUrlHelper {
    fun encode(id: String): String = Uri.encode(id)
}
