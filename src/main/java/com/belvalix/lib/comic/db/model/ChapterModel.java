package com.belvalix.lib.comic.db.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.converters.LabelParser;

import java.util.List;

/** A comic chapter on this device (table comic_chapter): its page images and whether they are downloaded. */
@Entity(tableName = "comic_chapter")
@TypeConverters(LabelParser.class)
public class ChapterModel {
    @PrimaryKey
    @NonNull
    public String id = "";
    public String bookId;
    public int index;
    public String title;
    public boolean isDownloaded;
    public List<ImageItem> images;
}
