package com.milanix.novel.book.data

/* The rows of the book feeds; each is shown by its item layout. */

data class Book1(val id: String = "", val title: String = "", val cover: String = "", val author: String = "", val intro: String = "", val tag: String = "")

data class Book2(val id: String = "", val title: String = "", val cover: String = "", val author: String = "", val intro: String = "", val tag: String = "")

data class Book3(val id: String = "", val title: String = "", val cover: String = "", val author: String = "", val intro: String = "", val tag: String = "")

data class Book4(val id: String = "", val title: String = "", val cover: String = "", val author: String = "", val intro: String = "", val tag: String = "")

data class Book5(val id: String = "", val title: String = "", val cover: String = "", val author: String = "", val intro: String = "", val tag: String = "")

data class Book6(val id: String = "", val title: String = "", val cover: String = "", val author: String = "", val intro: String = "", val tag: String = "")

data class Book7(val id: String = "", val title: String = "", val cover: String = "", val author: String = "", val intro: String = "", val tag: String = "")

/** A feed section: its header (title and "more" link) over its rows; style picks how they show. */
data class Section(val style: Int = 0, val header: com.c.data.Header = com.c.data.Header(), val items: List<Any?> = emptyList())

data class Section2(val title: String = "", val subTitle: String = "", val link: String = "")

data class Section3(val title: String = "", val subTitle: String = "", val link: String = "")

data class NavLink(val title: String = "", val icon: String = "", val link: String = "")

data class Label1(val name: String = "", val link: String = "")

data class Category1(val name: String = "", val cover: String = "", val link: String = "")

data class CountDown(val title: String = "", val endTime: Long = 0L, val link: String = "")

data class BookTip(val text: String = "", val link: String = "")

/** A block of books (a curated list): its rows and its "more" link. */
data class BookBlock(val items: List<Book1> = emptyList(), val moreUrl: String = "") {
    fun toRecommendList(): List<Any> = items
}

/** A row of the book lists (category, tag, block and author lists, search results). */
data class BookCommon(val id: String = "", val title: String = "", val cover: String = "", val author: String = "", val intro: String = "")

/** A tab of the category list's tab row. */
data class CommonTabItem(val name: String = "", val link: String = "")

/** A chapter of a book's chapter list. */
data class BookChapter(val bookId: String = "", val id: String = "", val title: String = "", val index: Int = 0, val content: String = "")

/** The open book's state in the reader: whether it is on the shelf. */
data class BookState(val favorite: Boolean = false)
