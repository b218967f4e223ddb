package com.ea;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Shim: androidx Room's entry point under its minified name (t = databaseBuilder), merged with a
 * declaration of kotlin-reflect's variance conversion (q; merged library code, no app job runs it).
 */
public final class m {
    private m() {}

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> t(Context context, Class<T> type, String name) {
        return Room.databaseBuilder(context, type, name);
    }

    public static native com.Ac.k q(Object variance);

    /** Declaration: androidx.core's WindowCompat light navigation bar setter (no app job runs it). */
    public static native void c0(android.view.Window window, boolean light);

    /** Declaration: kotlinx-serialization's buildSerialDescriptor (no app job runs it). */
    public static native com.Zc.g n(String name, Object kind, com.Zc.g[] typeParameters);
}
