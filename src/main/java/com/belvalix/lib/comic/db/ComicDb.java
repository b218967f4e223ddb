package com.belvalix.lib.comic.db;

import androidx.room.RoomDatabase;

import com.k3.DbLock;

/** The comic library's Room database ("comicDb"), one per process. */
public abstract class ComicDb extends RoomDatabase {
    public static final DbLock lock = new DbLock();
    public static volatile ComicDb instance;
}
