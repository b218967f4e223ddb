package com.p3;

/** Declaration: Room's SupportSQLiteConnection under its minified name (merged library code; no app job runs it). */
public class a implements com.u3.a {
    public a(Object database) {}
}
