/*
 * Room DAO over comic_chapter: save stores a list of chapters, replacing rows with the same key,
 * and forBook reads one comic's chapters back in index order.
 */
package com.comicdao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import com.belvalix.lib.comic.db.model.ChapterModel;

import java.util.List;

/** The comic_chapter table: each comic's chapters as this device keeps them (downloaded pages too). */
@Dao
public abstract class ChapterDao {
    public final RoomDatabase database;

    public ChapterDao(RoomDatabase db) {
        database = db;
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void save(List<ChapterModel> chapters);

    /**
     * index is quoted because it is an SQL keyword.
     */
    @Query("SELECT * FROM comic_chapter WHERE bookId = :bookId ORDER BY `index`")
    public abstract List<ChapterModel> forBook(String bookId);
}
