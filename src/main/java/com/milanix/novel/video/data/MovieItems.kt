package com.milanix.novel.video.data

/* The rows of the video and movie feeds; each is shown by its item layout. */

data class Movie1(val id: String = "", val title: String = "", val cover: String = "", val score: String = "", val tag: String = "")

data class Movie2(val id: String = "", val title: String = "", val cover: String = "", val score: String = "", val tag: String = "")

data class Movie3(val id: String = "", val title: String = "", val cover: String = "", val score: String = "", val tag: String = "")

data class Movie4(val id: String = "", val title: String = "", val cover: String = "", val score: String = "", val tag: String = "")

data class Movie5(val id: String = "", val title: String = "", val cover: String = "", val score: String = "", val tag: String = "")

data class Movie6(val id: String = "", val title: String = "", val cover: String = "", val score: String = "", val tag: String = "")

data class Movie7(val id: String = "", val title: String = "", val cover: String = "", val score: String = "", val tag: String = "")

data class Movie8(val id: String = "", val title: String = "", val cover: String = "", val score: String = "", val tag: String = "")

/** A page of movies: its rows and the next page's key (empty on the last). */
data class MovieList(val items: List<Movie1> = emptyList(), val next: String = "")

/** A block of movies recommended on the movie search, and its "more" link. */
data class MovieBlock(val items: List<Movie2> = emptyList(), val moreUrl: String = "") {
    fun toRecommendList(): List<Movie2> = items
}

/** A feed section: its header (title and "more" link) over its rows; style picks how they show. */
data class MovieSection(val style: Int = 0, val header: com.c.data.Header = com.c.data.Header(), val items: List<Any?> = emptyList())

data class MovieSection2(val title: String = "", val subTitle: String = "", val link: String = "")

data class MovieSection3(val title: String = "", val subTitle: String = "", val link: String = "")

data class MovieSection4(val title: String = "", val subTitle: String = "", val link: String = "")

data class MovieSection5(val title: String = "", val subTitle: String = "", val link: String = "")

data class MovieTopic(val name: String = "", val cover: String = "", val link: String = "")

data class MovieTopic2(val name: String = "", val cover: String = "", val link: String = "")

data class MovieNavLink(val title: String = "", val icon: String = "", val link: String = "")

data class Article1(val id: String = "", val title: String = "", val cover: String = "", val summary: String = "")

data class Article2(val id: String = "", val title: String = "", val cover: String = "", val summary: String = "")

data class MovieLabel1(val name: String = "", val link: String = "")

data class MovieCategory1(val name: String = "", val cover: String = "", val link: String = "")

data class MovieTip(val text: String = "", val link: String = "")

/** An ad row of the movie feed; data is the id of its ad place. */
data class MovieAdHome(val data: String = "")

/** A topic ad row of the movie feed; data is the id of its ad place. */
data class MovieAdTopic(val data: String = "")

data class ArticleCommentReply(val id: String = "", val nickname: String = "", val content: String = "")

data class MovieCommentReply(val id: String = "", val nickname: String = "", val content: String = "")
