package com.textutil

import androidx.sqlite.SQLiteConnection

/**
 * A count on a comic's kept chapters (id): 18 all of them, 16 the downloaded ones; 19 the index
 * of the first chapter not downloaded yet (null when there is none).
 */
class BookIdQuery(private val bookId: String, private val id: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        val sql = when (id) {
            18 -> "SELECT COUNT(*) FROM comic_chapter WHERE bookId = ?"
            16 -> "SELECT COUNT(*) FROM comic_chapter WHERE bookId = ? AND isDownloaded = 1"
            else -> "SELECT MIN(`index`) FROM comic_chapter WHERE bookId = ? AND isDownloaded = 0"
        }
        return connection.prepare(sql).use { statement ->
            statement.bindText(1, bookId)
            statement.step()
            if (statement.isNull(0)) null else statement.getLong(0).toInt()
        }
    }
}
