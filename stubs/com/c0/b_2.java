package com.c0;

/** Declaration: androidx.core's FontsContractCompat ContentQueryWrapper under its minified name (merged library code; no app job runs it). */
public interface b_2 {
    android.database.Cursor i(android.net.Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
