package com.c.data

import com.milanix.novel.config.GroupIndexCache

/** An image on a static image group: its path on the group's domain and the group's index. */
data class ImageStatic(val imagePath: String = "", val imageGroup: String = "", val index: Int? = null) {
    fun imageUrl(): String? = GroupIndexCache.resolveUrl(imagePath, imageGroup)

    fun imageIndex(): String = (index ?: imageGroup.takeIf { it.isNotEmpty() }?.let { GroupIndexCache.getGroupIndex(it) } ?: 0).toString()
}
