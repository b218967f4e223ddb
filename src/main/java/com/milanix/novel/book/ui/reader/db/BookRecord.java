package com.milanix.novel.book.ui.reader.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A book on this device (table novel_book): its favourite flag and reading position. */
@Entity(tableName = "novel_book")
public class BookRecord {
    @PrimaryKey
    @NonNull
    public String id = "";
    public String title;
    public String cover;
    public boolean isFavor;
    public String readChapterId;
    public String readChapterTitle;
    public int readChapterIndex;
    public long readLastAt;
}
