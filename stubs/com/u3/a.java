package com.u3;

/** Declaration: androidx.sqlite's SQLiteConnection under its minified name (merged library code; no app job runs it). */
public interface a {}
