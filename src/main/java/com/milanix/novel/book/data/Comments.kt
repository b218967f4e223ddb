package com.milanix.novel.book.data

/* The book comments' rows. */

data class CommentReply(val id: String = "", val nickname: String = "", val content: String = "")

data class CommentItem(
    val id: String = "",
    val nickname: String = "",
    val content: String = "",
    val likeCount: Int = 0,
    val replies: List<CommentReply> = emptyList(),
)

/** The comment list's empty row. */
class CommentEmpty

/** The shelf's row when it holds no books. */
class LibraryPlaceholder(val text: String = "")
