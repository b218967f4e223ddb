package com.milanix.novel.book.data

import com.milanix.novel.book.ui.reader.data.NovelLabel

/** A book's detail: the header of its detail page. */
data class BookDetail(
    val bookId: String = "",
    val title: String = "",
    val cover: String = "",
    val author: String = "",
    val intro: String = "",
    val chapterCount: Int = 0,
    val labels: List<NovelLabel> = emptyList(),
)
