package com.r3

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection

/** Shim: Room's DBUtil.performBlocking (a write in a transaction) under its minified name. */
object a {
    @JvmStatic
    fun i(db: RoomDatabase, block: (SQLiteConnection) -> Any?): Any? = performBlocking(db, false, true, block)
}
