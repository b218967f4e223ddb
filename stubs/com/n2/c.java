package com.n2;

/** Declaration: media3's SntpClient under its minified name: b its lock, c whether it is initialized (merged library code; no app job runs it). */
public final class c {
    public static final Object b = new Object();
    public static boolean c;
}
