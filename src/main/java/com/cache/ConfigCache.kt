package com.cache

import com.c.data.ConfigItem

/** The server's config list, once loaded. */
object ConfigCache {
    @JvmField var items: List<ConfigItem> = emptyList()
}
