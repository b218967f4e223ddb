package com.emojicompat;

/** Declaration: an androidx emoji2 type under a de-minified name (merged library code; no app job runs it). */
import android.content.Context;

public final class FontRequestLoader {
    public FontRequestLoader(Context context, com.fonts.FontRequest request) {}
}
