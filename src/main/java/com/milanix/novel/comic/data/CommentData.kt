package com.milanix.novel.comic.data

data class CommentReply(val id: String = "", val nickname: String = "", val content: String = "")
