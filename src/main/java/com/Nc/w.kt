package com.Nc

import androidx.sqlite.SQLiteConnection

/** The novel database's clean-up statements: 13 empties the book table, 7 the book_chapter table. */
class w(private val id: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        val statement = connection.prepare(if (id == 13) "DELETE FROM book" else "DELETE FROM book_chapter")
        try {
            statement.step()
        } finally {
            statement.close()
        }
        return null
    }
}
