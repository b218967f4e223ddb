package com.ea;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/** Shim: androidx Room's entry point under its minified name (t = databaseBuilder). */
public final class m {
    private m() {}

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> t(Context context, Class<T> type, String name) {
        return Room.databaseBuilder(context, type, name);
    }
}
