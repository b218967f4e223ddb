package com.milanix.novel.comic.data

/** A reply under a comment; hasLike and canDeleteX are the asking user's: liked it, may delete it. */
data class CommentReply(
    val id: String = "",
    val nickname: String = "",
    val content: String = "",
    val hasLike: Boolean = false,
    val canDeleteX: Boolean = false,
)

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
    val replyCount: Int = 0,
    val hasLike: Boolean = false,
    val canDeleteX: Boolean = false,
)

/** A page of a work's comments; next is the following page's token, empty on the last. */
data class CommentList(val items: List<CommentItem> = emptyList(), val next: String = "")

/** The work a comment is on (a comic's id, empty for a book). */
data class CommentWork(val id: String = "")

/** A comment with the first page of its replies. */
data class CommentDetail(
    val comment: CommentItem = CommentItem(),
    val comic: CommentWork = CommentWork(),
    val next: String = "",
    val replies: List<CommentReply> = emptyList(),
)

/** A tap on "reply": the comment or reply answered and its author. */
data class ReplyEvent(val replyId: String = "", val nickname: String = "")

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
