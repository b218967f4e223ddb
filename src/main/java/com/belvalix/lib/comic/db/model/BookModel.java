/*
 * Room entity for one comic kept on the device, one row per id. A row holds the server's details
 * next to the user's own state: the favourite flag, the reading position and the last update seen.
 * The author, labels and last updated chapter are stored as columns through the two type
 * converters named on the class. The single constructor's parameters match the fields by name, so
 * Room can build rows through it.
 */
package com.belvalix.lib.comic.db.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.belvalix.lib.comic.data.CartoonAuthor;
import com.belvalix.lib.comic.data.CartoonLabel;
import com.belvalix.lib.comic.data.CartoonLastChapter;
import com.converters.CartoonParser;
import com.converters.LabelParser;

import java.util.List;

/** A comic on this device (table comic_book): its details, favourite flag and reading position. */
@Entity(tableName = "comic_book")
@TypeConverters({CartoonParser.class, LabelParser.class})
public class BookModel {
    @PrimaryKey
    @NonNull
    public String id;
    public String title;
    public String summary;
    public String imagePath;
    public String imageGroup;
    public CartoonAuthor author;
    public List<CartoonLabel> labels;
    public boolean isOver;
    public boolean isFavor;
    public int chapterCount;
    public int vip;
    public long freeStartTime;
    public long freeExpiredTime;
    public long lastUpdateAt;
    // readChapterId, readChapterTitle and readChapterIndex describe the same chapter, while
    // readPosition and readOffset place the reader inside it.
    public String readChapterId;
    public String readChapterTitle;
    public int readChapterIndex;
    public int readPosition;
    public int readOffset;
    public long readLastAt;
    public int lastUpdatedChapterCount;
    public CartoonLastChapter lastUpdatedChapter;

    // Java callers pass these by position, so swapping two neighbours of the same type, such as
    // readPosition and readOffset, still compiles but fills the wrong columns.
    public BookModel(String id, String title, String summary, String imagePath, String imageGroup, CartoonAuthor author, List<CartoonLabel> labels, boolean isOver, boolean isFavor, int chapterCount, int vip, long freeStartTime, long freeExpiredTime, long lastUpdateAt, String readChapterId, String readChapterTitle, int readChapterIndex, int readPosition, int readOffset, long readLastAt, int lastUpdatedChapterCount, CartoonLastChapter lastUpdatedChapter) {
        this.id = id;
        this.title = title;
        this.summary = summary;
        this.imagePath = imagePath;
        this.imageGroup = imageGroup;
        this.author = author;
        this.labels = labels;
        this.isOver = isOver;
        this.isFavor = isFavor;
        this.chapterCount = chapterCount;
        this.vip = vip;
        this.freeStartTime = freeStartTime;
        this.freeExpiredTime = freeExpiredTime;
        this.lastUpdateAt = lastUpdateAt;
        this.readChapterId = readChapterId;
        this.readChapterTitle = readChapterTitle;
        this.readChapterIndex = readChapterIndex;
        this.readPosition = readPosition;
        this.readOffset = readOffset;
        this.readLastAt = readLastAt;
        this.lastUpdatedChapterCount = lastUpdatedChapterCount;
        this.lastUpdatedChapter = lastUpdatedChapter;
    }

    /** The id, as the shelf's selection keys it. */
    public String getStringId() {
        // Returns the primary key as it is.
        return id;
    }
}
