/*
 * Runs ComicTaskDispatcher jobs through com.r3.a.i against an in-memory ComicDb whose comic_book
 * rows are written with raw SQL. It checks the favourite, history and continue-reading results and
 * how jobs 26 and 27 empty them.
 */
package com.welbeno.dbtasks

import androidx.room.Room
import com.belvalix.lib.comic.db.ComicDb
import com.belvalix.lib.comic.db.model.BookModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ComicQueriesTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ComicDb::class.java).allowMainThreadQueries().build()

    /**
     * Writes one row titled "T"+id; isFavor, readChapterTitle and readLastAt come from the
     * arguments, and the other columns are zero.
     */
    private fun add(id: String, favor: Boolean, readAt: Long, chapter: String? = null) {
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO comic_book (id, title, isOver, isFavor, chapterCount, vip, freeStartTime, freeExpiredTime, lastUpdateAt, " +
                "readChapterTitle, readChapterIndex, readPosition, readOffset, readLastAt, lastUpdatedChapterCount) VALUES (?, ?, 0, ?, 0, 0, 0, 0, 0, ?, 0, 0, 0, ?, 0)",
            arrayOf(id, "T$id", if (favor) 1 else 0, chapter, readAt),
        )
    }

    private fun run(id: Int) = com.r3.a.i(db, ComicTaskDispatcher(id))

    @After
    fun close() = db.close()

    @Test
    fun favouritesHistoryAndContinueReadingComeFromTheComicTable() {
        add("1", favor = true, readAt = 0)
        add("2", favor = false, readAt = 200, chapter = "Ch 2")
        add("3", favor = true, readAt = 300)

        // Newest read comes first: 3 (300) precedes 1 (0) and 2 (200). Book 1, with readAt 0, is
        // absent from job 22's list.
        assertEquals(listOf("3", "1"), run(21))
        assertEquals(listOf("3", "2"), (run(22) as List<*>).map { (it as BookModel).id })
        assertEquals("2", (run(25) as BookModel).id)

        run(26)
        assertEquals(emptyList<Any>(), run(22))
        assertNull(run(25))
        run(27)
        assertEquals(emptyList<Any>(), run(21))
    }

    @Test
    fun recentHistoryIsCappedAtSix() {
        (1..8).forEach { add("$it", favor = false, readAt = it.toLong()) }
        // Eight rows read at times 1 to 8, and job 24 returns only the six latest, 8 down to 3.
        assertEquals((8 downTo 3).map { "$it" }, (run(24) as List<*>).map { (it as BookModel).id })
    }
}
