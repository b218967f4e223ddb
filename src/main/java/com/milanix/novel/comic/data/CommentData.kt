package com.milanix.novel.comic.data

data class CommentReply(val id: String = "", val nickname: String = "", val content: String = "")

/** A comic's state on this device. */
data class BookState(val id: String = "", val isFavor: Boolean = false)

/** An ad row of the comic feed; data is the id of its ad place. */
data class AdHome(val data: String = "")

/** The comment list's empty row. */
class CommentEmpty

data class CommentItem(
    val id: String = "",
    val nickname: String = "",
    val content: String = "",
    val likeCount: Int = 0,
    val replies: List<CommentReply> = emptyList(),
)

/** The comic shelf's row when it holds no comics. */
class LibraryPlaceholder(val text: String = "")

/** A comic's detail: the header of its detail page. */
data class ComicDetail(
    val id: String = "",
    val title: String = "",
    val cover: String = "",
    val author: String = "",
    val summary: String = "",
    val currentChapterTitle: String = "",
    val score: String = "",
    val labels: List<com.belvalix.lib.comic.data.CartoonLabel> = emptyList(),
)
