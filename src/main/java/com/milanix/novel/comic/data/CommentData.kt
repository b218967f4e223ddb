package com.milanix.novel.comic.data

data class CommentReply(val id: String = "", val nickname: String = "", val content: String = "")

/** A comic's state on this device. */
data class BookState(val id: String = "", val isFavor: Boolean = false)

/** An ad row of the comic feed; data is the id of its ad place. */
data class AdHome(val data: String = "")

/** The comment list's empty row. */
class CommentEmpty
