package com.converters;

import androidx.room.TypeConverter;

import com.belvalix.lib.comic.data.CartoonLabel;

import java.util.List;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

/** Room converter of the comic book's labels column (a JSON list). */
public final class LabelParser {
    @TypeConverter
    public static List<CartoonLabel> parseLabels(String json) {
        return json == null ? null : Json.Default.decodeFromString(BuiltinSerializersKt.ListSerializer(CartoonLabel.Companion.serializer()), json);
    }

    @TypeConverter
    public static String labelsText(List<CartoonLabel> labels) {
        return labels == null ? null : Json.Default.encodeToString(BuiltinSerializersKt.ListSerializer(CartoonLabel.Companion.serializer()), labels);
    }
}
