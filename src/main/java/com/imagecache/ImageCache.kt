/*
 * Gives a Uri's cache key by delegating to its extension.
 */
package com.imagecache

import android.net.Uri
import com.uris.cacheKey

fun cacheKeyOf(uri: Uri) = uri.cacheKey()
