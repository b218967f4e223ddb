package com.belvalix.lib.comic.data

import kotlinx.serialization.Serializable

@Serializable
data class CartoonAuthor(val id: String = "", val name: String = "")

@Serializable
data class CartoonLastChapter(val id: String = "", val title: String = "", val index: Int = 0)

@Serializable
data class CartoonLabel(val id: String = "", val name: String = "")

/** A row of the comic reader. */
sealed interface CartoonItem

/** A page image of a chapter: its path in an image group, and its size in pixels. */
data class CartoonImgItem(
    val chapterId: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
    val width: Int = 0,
    val height: Int = 0,
) : CartoonItem {
    fun imageStatic() = com.c.data.ImageStatic(imagePath, imageGroup)
}

/** A locked chapter's place in the reader: it asks for VIP. */
data class VipItem(val chapterId: String = "") : CartoonItem

/** A chapter in the reader's catalog: vip 1 when locked for this user; reading marks the one open. */
data class CartoonBookChapterLocal(
    val index: Int = 0,
    val id: String = "",
    val vip: Int = 0,
    var freeBook: Boolean = false,
    var reading: Boolean = false,
    val title: String = "",
) {
    /** The catalog's mark: the chapter being read, or a locked one. */
    val mark get() = if (reading) "Reading" else if (vip == 1 && !freeBook) "Locked" else ""
}

/** A download of a comic's chapters from startId (-1: the first not yet kept) to endId. */
data class DownTask(val bookId: String = "", val sourceId: String = "", val startId: Int = -1, val endId: Int = 0)
