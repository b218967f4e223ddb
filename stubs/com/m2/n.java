package com.m2;

/** Declaration: media3's ParsingLoadable.Parser under its minified name (merged library code). */
public interface n {
    Object f0(android.net.Uri uri, com.O1.j input);
}
