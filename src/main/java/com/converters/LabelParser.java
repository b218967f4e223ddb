/*
 * Room calls these static converters to keep a book's label list and a chapter's image list as
 * JSON arrays in text columns. Each pair builds a ListSerializer around the element serializer, so
 * a list written by one converter is read by its partner.
 */
package com.converters;

import androidx.room.TypeConverter;

import com.belvalix.lib.comic.data.CartoonLabel;
import com.belvalix.lib.comic.db.model.ImageItem;

import java.util.List;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

/** Room converters of the comic tables' JSON list columns: a book's labels, a chapter's images. */
public final class LabelParser {
    /**
     * A null column gives null; an empty list is written as "[]" and reads back as an empty list.
     */
    @TypeConverter
    public static List<CartoonLabel> parseLabels(String json) {
        return json == null ? null : Json.Default.decodeFromString(BuiltinSerializersKt.ListSerializer(CartoonLabel.Companion.serializer()), json);
    }

    @TypeConverter
    public static String labelsText(List<CartoonLabel> labels) {
        return labels == null ? null : Json.Default.encodeToString(BuiltinSerializersKt.ListSerializer(CartoonLabel.Companion.serializer()), labels);
    }

    @TypeConverter
    public static List<ImageItem> parseImages(String json) {
        // Malformed JSON, or a key ImageItem lacks, makes decodeFromString throw and fails the
        // read.
        return json == null ? null : Json.Default.decodeFromString(BuiltinSerializersKt.ListSerializer(ImageItem.Companion.serializer()), json);
    }

    @TypeConverter
    public static String imagesText(List<ImageItem> images) {
        return images == null ? null : Json.Default.encodeToString(BuiltinSerializersKt.ListSerializer(ImageItem.Companion.serializer()), images);
    }
}
