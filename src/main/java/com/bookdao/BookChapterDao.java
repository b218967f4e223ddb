package com.bookdao;

import androidx.room.Dao;
import androidx.room.RoomDatabase;

/** Access to the novel_chapter table; table is the database its statements run on. */
@Dao
public abstract class BookChapterDao {
    public final RoomDatabase table;

    public BookChapterDao(RoomDatabase db) {
        table = db;
    }
}
