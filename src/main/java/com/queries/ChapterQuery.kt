/*
 * Reads one book's chapters in an index range straight from comic_chapter over an SQLite
 * connection and builds a ChapterModel for each row, in index order.
 */
package com.queries

import androidx.sqlite.SQLiteConnection
import com.belvalix.lib.comic.db.model.ChapterModel
import com.comicdao.ChapterDao
import com.converters.LabelParser

/** The chapters of bookId whose index is from start to end, in order. */
class ChapterQuery(private val dao: ChapterDao, private val bookId: String, private val start: Int, private val end: Int) :
    (SQLiteConnection) -> List<ChapterModel> {
    override fun invoke(connection: SQLiteConnection): List<ChapterModel> =
        connection.prepare("SELECT id, `index`, title, isDownloaded, images FROM comic_chapter WHERE bookId = ? AND `index` BETWEEN ? AND ? ORDER BY `index`").use { statement ->
            statement.bindText(1, bookId)
            // BETWEEN includes both ends: start 3 and end 5 give chapters 3, 4 and 5, and a start
            // above end gives none.
            statement.bindLong(2, start.toLong())
            statement.bindLong(3, end.toLong())
            buildList {
                while (statement.step()) add(ChapterModel().apply {
                    id = statement.getText(0)
                    bookId = this@ChapterQuery.bookId
                    index = statement.getLong(1).toInt()
                    // A NULL title or images column stays null on the model rather than being read
                    // as text.
                    title = if (statement.isNull(2)) null else statement.getText(2)
                    // Any non-zero stored value counts as downloaded.
                    isDownloaded = statement.getLong(3) != 0L
                    images = if (statement.isNull(4)) null else LabelParser.parseImages(statement.getText(4))
                })
            }
        }
}
