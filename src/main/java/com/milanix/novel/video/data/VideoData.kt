package com.milanix.novel.video.data

data class VideoCommon(
    val id: String = "",
    val title: String = "",
    val cover: String = "",
    val duration: Int = 0,
    val views: Int = 0,
)

data class VideoHome(val items: List<VideoCommon> = emptyList())

data class VideoDetail(val id: String = "", val title: String = "", val cover: String = "", val url: String = "")

data class VideoList(val items: List<VideoCommon> = emptyList(), val next: String = "")

data class VideoBlock(val id: String = "", val title: String = "", val items: List<VideoCommon> = emptyList())

data class VideoHotKey(val name: String = "")

data class VideoSearchSuggest(val name: String = "")

/** A reply to a video comment. */
data class VideoCommentReply(val id: String = "", val nickname: String = "", val content: String = "")
