package com.comicdao;

import androidx.room.Dao;
import androidx.room.RoomDatabase;

/** Access to the comic_chapter table; table is the database its statements run on. */
@Dao
public abstract class ComicRecordDao {
    public final RoomDatabase table;

    public ComicRecordDao(RoomDatabase db) {
        table = db;
    }
}
