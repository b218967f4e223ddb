package com.v3;

/** Declaration: androidx.sqlite's SupportSQLiteOpenHelper under its minified name; v0 = getWritableDatabase (merged library code; no app job runs it). */
public interface b_2 {
    Object v0();
}
