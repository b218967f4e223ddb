/*
 * Room calls these static converters to keep a comic's author and last chapter as JSON text and to
 * read them back. Each pair uses the same kotlinx serializer, so a value written by one converter
 * is read by its partner.
 */
package com.converters;

import androidx.room.TypeConverter;

import com.belvalix.lib.comic.data.CartoonAuthor;
import com.belvalix.lib.comic.data.CartoonLastChapter;

import kotlinx.serialization.json.Json;

/** Room converters of the comic book's JSON columns: author and last updated chapter. */
public final class CartoonParser {
    /**
     * A null column gives a null author.
     */
    @TypeConverter
    public static CartoonAuthor parseAuthor(String json) {
        // Malformed JSON, or a key the class lacks (Json.Default rejects unknown keys), makes
        // decodeFromString throw and fails the read.
        return json == null ? null : Json.Default.decodeFromString(CartoonAuthor.Companion.serializer(), json);
    }

    @TypeConverter
    public static String authorText(CartoonAuthor author) {
        return author == null ? null : Json.Default.encodeToString(CartoonAuthor.Companion.serializer(), author);
    }

    @TypeConverter
    public static CartoonLastChapter parseLastChapter(String json) {
        return json == null ? null : Json.Default.decodeFromString(CartoonLastChapter.Companion.serializer(), json);
    }

    @TypeConverter
    public static String lastChapterText(CartoonLastChapter chapter) {
        return chapter == null ? null : Json.Default.encodeToString(CartoonLastChapter.Companion.serializer(), chapter);
    }
}
