package com.dao

import androidx.sqlite.SQLiteConnection
import com.belvalix.lib.comic.db.model.BookModel

/** The comic_book table, under the name the download jobs use. */
typealias BookDao = com.comicdao.ComicDao

/** A query on comic_book (1: the comic bookId as this device keeps it, or null). */
class BookQuery(private val dao: BookDao, private val bookId: String, private val id: Int) : (SQLiteConnection) -> BookModel? {
    override fun invoke(connection: SQLiteConnection): BookModel? =
        connection.prepare("SELECT IFNULL(title, ''), IFNULL(summary, ''), IFNULL(imagePath, ''), chapterCount FROM comic_book WHERE id = ?").use { statement ->
            statement.bindText(1, bookId)
            if (!statement.step()) return null
            com.comicdb.RequestBuilder.comicBook(bookId, statement.getText(0), statement.getText(1), statement.getText(2), chapterCount = statement.getLong(3).toInt())
        }
}
