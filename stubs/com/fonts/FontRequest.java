package com.fonts;

/** Declaration: an androidx emoji2 type under a de-minified name (merged library code; no app job runs it). */
import java.util.List;

public final class FontRequest {
    public FontRequest(String authority, String packageName, String query, List certificates) {}
}
