package com.milanix.novel.book.ui.reader.db;

import androidx.room.RoomDatabase;

/** The novel reader's Room database ("bookDb"). */
public abstract class BookDb extends RoomDatabase {}
