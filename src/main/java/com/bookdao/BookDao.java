package com.bookdao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.Transaction;

import com.milanix.novel.book.ui.reader.db.BookRecord;

import java.util.ArrayList;
import java.util.List;

/** Access to the novel_book table; table is the database its statements run on. */
@Dao
public abstract class BookDao {
    public final RoomDatabase table;

    public BookDao(RoomDatabase db) {
        table = db;
    }

    public RoomDatabase getDatabase() {
        return table;
    }

    /** The favourite books, the last read first. */
    @Query("SELECT * FROM novel_book WHERE isFavor = 1 ORDER BY readLastAt DESC")
    public abstract List<BookRecord> favorBooks();

    @Query("SELECT * FROM novel_book WHERE isFavor = 1 ORDER BY readLastAt DESC")
    public abstract LiveData<List<BookRecord>> observeBooks();

    /** Adds the books not stored yet (stored ones keep their reading state). */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract void addAll(List<BookRecord> books);

    /** Gives a stored book its own title and cover. */
    @Query("UPDATE novel_book SET title = :title, cover = :cover WHERE id = :id")
    public abstract void setInfo(String id, String title, String cover);

    /** The chapter the user reads in book id (null when none). */
    @Query("SELECT readChapterId FROM novel_book WHERE id = :id")
    public abstract String readChapterId(String id);

    @Query("UPDATE novel_book SET isFavor = :favor WHERE id IN (:ids)")
    public abstract void setFavor(List<String> ids, boolean favor);

    /** Puts the books on the shelf: stores those not stored yet and marks all of them favourites. */
    @Transaction
    public void addToShelf(List<BookRecord> books) {
        addAll(books);
        List<String> ids = new ArrayList<>();
        for (BookRecord book : books) {
            ids.add(book.id);
        }
        setFavor(ids, true);
    }

    /** The book read last, if any has been read. */
    @Query("SELECT * FROM novel_book WHERE readChapterId IS NOT NULL ORDER BY readLastAt DESC LIMIT 1")
    public abstract BookRecord lastRead();

    /** The books read, the last read first. */
    @Query("SELECT * FROM novel_book WHERE readLastAt > 0 ORDER BY readLastAt DESC")
    public abstract LiveData<List<BookRecord>> observeHistory();

    /** Remembers where the book is being read. */
    @Query("UPDATE novel_book SET readChapterId = :chapterId, readChapterTitle = :title, readChapterIndex = :index, readLastAt = :at WHERE id = :id")
    public abstract void saveReading(String id, String chapterId, String title, int index, long at);

    /** Forgets the reading history (favourites stay). */
    @Query("UPDATE novel_book SET readLastAt = 0, readChapterId = NULL")
    public abstract void clearHistory();
}
