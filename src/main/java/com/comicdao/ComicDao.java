package com.comicdao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.Transaction;

import com.belvalix.lib.comic.db.model.BookModel;

import java.util.Collections;
import java.util.List;

/** Access to the comic_book table; table is the database its statements run on. */
@Dao
public abstract class ComicDao {
    public final RoomDatabase table;

    public ComicDao(RoomDatabase db) {
        table = db;
    }

    public RoomDatabase getDatabase() {
        return table;
    }

    /** Keeps where the user is reading comic id (on the device's history). */
    @Query("UPDATE comic_book SET readChapterId = :chapterId, readChapterTitle = :chapterTitle, readChapterIndex = :index, readPosition = :position, readLastAt = :time WHERE id = :id")
    public abstract void saveRead(String id, String chapterId, String chapterTitle, int index, int position, long time);

    /** The favourite comics, the last read first. */
    @Query("SELECT * FROM comic_book WHERE isFavor = 1 ORDER BY readLastAt DESC")
    public abstract LiveData<List<BookModel>> observeAll();

    /** Adds the books not stored yet (stored ones keep their reading state). */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract void addAll(List<BookModel> books);

    /** Gives a stored comic its own title, summary and cover. */
    @Query("UPDATE comic_book SET title = :title, summary = :summary, imagePath = :imagePath WHERE id = :id")
    public abstract void setInfo(String id, String title, String summary, String imagePath);

    /** Stores the comic, or gives the stored one (its reading state kept) the comic's title, summary and cover. */
    @Transaction
    public void saveInfo(BookModel book) {
        addAll(Collections.singletonList(book));
        setInfo(book.id, book.title, book.summary, book.imagePath);
    }

    /** The chapter the user reads in comic id (null when none). */
    @Query("SELECT readChapterId FROM comic_book WHERE id = :id")
    public abstract String readChapterId(String id);

    @Query("UPDATE comic_book SET isFavor = :favor WHERE id IN (:ids)")
    public abstract void setFavor(List<String> ids, boolean favor);

    /** The comic read last, if any has been read. */
    @Query("SELECT * FROM comic_book WHERE readChapterId IS NOT NULL ORDER BY readLastAt DESC LIMIT 1")
    public abstract BookModel lastRead();

    /** The books read, the last read first. */
    @Query("SELECT * FROM comic_book WHERE readLastAt > 0 ORDER BY readLastAt DESC")
    public abstract LiveData<List<BookModel>> observeHistory();

    /** Forgets the reading history (favourites stay). */
    @Query("UPDATE comic_book SET readLastAt = 0, readChapterId = NULL")
    public abstract void clearHistory();
}
