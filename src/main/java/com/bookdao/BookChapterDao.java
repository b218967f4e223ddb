package com.bookdao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import com.milanix.novel.book.ui.reader.db.ChapterRecord;

/** Access to the novel_chapter table; table is the database its statements run on. */
@Dao
public abstract class BookChapterDao {
    public final RoomDatabase table;

    public BookChapterDao(RoomDatabase db) {
        table = db;
    }

    /** Keeps a chapter for offline reading. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void save(ChapterRecord chapter);

    /** The chapter kept for offline reading, if any. */
    @Query("SELECT * FROM novel_chapter WHERE id = :id")
    public abstract ChapterRecord find(String id);

    /** The book's chapters kept, in order. */
    @Query("SELECT * FROM novel_chapter WHERE bookId = :bookId ORDER BY chapterIndex")
    public abstract java.util.List<ChapterRecord> forBook(String bookId);

    /** How many of the book's chapters are kept. */
    @Query("SELECT COUNT(*) FROM novel_chapter WHERE bookId = :bookId")
    public abstract int count(String bookId);
}
