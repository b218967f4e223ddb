package com.sb;

/** Declaration: kotlin's TypeReference under its minified name (no app job runs it). */
public class I {
    public native String i(boolean javaName);
}
