package com.Nc

import androidx.sqlite.SQLiteConnection

/** The novel database's clean-up statements: 13 empties the novel_book table, 7 the novel_chapter table. */
class w(private val id: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        val statement = connection.prepare(if (id == 13) "DELETE FROM novel_book" else "DELETE FROM novel_chapter")
        try {
            statement.step()
        } finally {
            statement.close()
        }
        return null
    }
}
