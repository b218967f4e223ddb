package com.milanix.novel.comic.data

/* The rows of the comic feeds; each is shown by its item layout. */

data class Comic1(val id: String = "", val title: String = "", val cover: String = "", val author: String = "", val intro: String = "", val tag: String = "")

data class Comic2(val id: String = "", val title: String = "", val cover: String = "", val author: String = "", val intro: String = "", val tag: String = "")

data class Comic3(val id: String = "", val title: String = "", val cover: String = "", val author: String = "", val intro: String = "", val tag: String = "")

data class Comic4(val id: String = "", val title: String = "", val cover: String = "", val author: String = "", val intro: String = "", val tag: String = "")

data class Comic5(val id: String = "", val title: String = "", val cover: String = "", val author: String = "", val intro: String = "", val tag: String = "")

data class Comic6(val id: String = "", val title: String = "", val cover: String = "", val author: String = "", val intro: String = "", val tag: String = "")

data class Comic7(val id: String = "", val title: String = "", val cover: String = "", val author: String = "", val intro: String = "", val tag: String = "")

/** A feed section: its header (title and "more" link) over its rows; style picks how they show. */
data class ComicSection(val style: Int = 0, val header: com.c.data.Header = com.c.data.Header(), val items: List<Any?> = emptyList())

data class ComicSection2(val title: String = "", val subTitle: String = "", val link: String = "")

data class ComicSection3(val title: String = "", val subTitle: String = "", val link: String = "")

data class ComicNavLink(val title: String = "", val icon: String = "", val link: String = "")

data class ComicLabel1(val name: String = "", val link: String = "")

data class ComicCategory1(val name: String = "", val cover: String = "", val link: String = "")

data class ComicCountDown(val title: String = "", val endTime: Long = 0L, val link: String = "")

data class ComicTip(val text: String = "", val link: String = "")

/** A comic in a list. */
data class ComicCommon(val id: String = "", val title: String = "", val cover: String = "", val author: String = "", val intro: String = "")

/** A chapter of a comic; a VIP chapter (vip 1) can be read once unlocked, for price gold or a free unlock. */
data class ComicChapter(
    val comicId: String = "",
    val id: String = "",
    val title: String = "",
    val index: Int = 0,
    val vip: Int = 0,
    val price: Int = 0,
    val version: Int = 0,
    val unlocked: Boolean = false,
) {
    val locked get() = vip == 1 && !unlocked
    val lockLabel get() = if (locked) "$price gold" else ""
}

/** A comic search's hot key and a suggestion for a typed keyword. */
data class HotKey(val name: String = "")

data class SearchSuggest(val name: String = "")

/** The searched keywords, newest first. */
data class ComicSearchHistory(val comicWords: List<String> = emptyList())

/** A comic's end page: its end card and the author's other comics. */
data class ComicEnd(val tip: ComicTip = ComicTip(), val picks: List<Comic1> = emptyList())

/** A block of comics (a curated list): its rows and its "more" link. */
data class ComicBlock(val items: List<Comic1> = emptyList(), val moreUrl: String = "") {
    fun toRecommendList(): List<Any> = items
}
