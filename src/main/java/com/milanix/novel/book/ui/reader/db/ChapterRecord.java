package com.milanix.novel.book.ui.reader.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A chapter kept for offline reading (table novel_chapter). */
@Entity(tableName = "novel_chapter")
public class ChapterRecord {
    @PrimaryKey
    @NonNull
    public String id = "";
    public String bookId;
    public int chapterIndex;
    public String title;
    public String content;
}
