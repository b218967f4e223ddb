package com.roomutil

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

/** Shim: Room's statement column lookup under its minified name. */
object CursorUtil {
    fun columnIndex(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)
}
