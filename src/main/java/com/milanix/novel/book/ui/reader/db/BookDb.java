package com.milanix.novel.book.ui.reader.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.bookdao.BookChapterDao;
import com.bookdao.BookDao;

/** The novel reader's Room database ("bookDb"): the books read and their chapters. */
@Database(entities = {BookRecord.class, ChapterRecord.class}, version = 1, exportSchema = false)
public abstract class BookDb extends RoomDatabase {
    public abstract BookDao bookDao();

    public abstract BookChapterDao chapterDao();
}
