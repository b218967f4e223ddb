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
