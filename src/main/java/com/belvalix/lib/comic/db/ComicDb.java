/*
 * Room database of comic books and chapters that hands out their three DAOs; the shared instance
 * and its lock sit in static fields for the code that builds it.
 */
package com.belvalix.lib.comic.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.belvalix.lib.comic.db.model.BookModel;
import com.belvalix.lib.comic.db.model.ChapterModel;
import com.comicdao.ComicDao;
import com.comicdao.ComicRecordDao;
import com.comicdao.ChapterDao;

import com.k3.DbLock;

/** The comic library's Room database ("comicDb"), one per process. */
@Database(entities = {BookModel.class, ChapterModel.class}, version = 1, exportSchema = false)
public abstract class ComicDb extends RoomDatabase {
    public static final DbLock lock = new DbLock();
    // Volatile, so a thread sees the instance as soon as another thread has set it.
    public static volatile ComicDb instance;

    public abstract ComicDao comicDao();

    public abstract ComicRecordDao recordDao();

    public abstract ChapterDao chapterDao();
}
