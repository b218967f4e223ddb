package com.comicdao;

import androidx.room.Dao;
import androidx.room.RoomDatabase;

/** Access to the comic_book table; table is the database its statements run on. */
@Dao
public abstract class ComicDao {
    public final RoomDatabase table;

    public ComicDao(RoomDatabase db) {
        table = db;
    }
}
