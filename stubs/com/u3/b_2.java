package com.u3;

/** Declaration: androidx.sqlite's SQLiteDriver under its minified name; open takes a file name (merged library code; no app job runs it). */
public interface b_2 {
    a open(String fileName);
}
