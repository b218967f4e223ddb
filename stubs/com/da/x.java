package com.da;

/** Declaration: a library screen under its minified name (merged library code; no app job runs it). */
public class x {
    public native void startActivityForResult(android.content.Intent intent, int requestCode);
}
