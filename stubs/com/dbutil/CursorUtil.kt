package com.dbutil

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection

/* Shim: Room's DBUtil.performBlocking under the name the app's download jobs use. */
object CursorUtil {
    fun <R> query(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performBlocking(db, isReadOnly, inTransaction, block)
}
