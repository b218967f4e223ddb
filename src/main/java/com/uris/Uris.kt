package com.uris

import android.net.Uri

/** The memory cache key of an image address: its host and path (the same picture under other parameters shares it). */
fun Uri.cacheKey(): String = host.orEmpty() + path.orEmpty()
