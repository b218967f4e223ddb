package com.bookdao;

import androidx.room.Dao;
import androidx.room.RoomDatabase;

/** Access to the novel_book table; table is the database its statements run on. */
@Dao
public abstract class BookDao {
    public final RoomDatabase table;

    public BookDao(RoomDatabase db) {
        table = db;
    }
}
