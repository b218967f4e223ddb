package com.lannodor

/** A book on the shelf: where its reading stands. */
data class ShelfBook(val id: String = "", val title: String = "", val cover: String = "", val readChapterTitle: String = "")
