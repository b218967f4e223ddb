package com.query

import com.bookdao.BookDao
import com.milanix.novel.book.ui.reader.db.BookRecord
import java.util.concurrent.Callable

/** The query a table change re-runs: 10 the favourite books. */
class QueryCallable(private val dao: BookDao, private val kind: Int) : Callable<List<BookRecord>?> {
    override fun call(): List<BookRecord>? = dao.favorBooks()
}
