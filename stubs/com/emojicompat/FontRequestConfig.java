package com.emojicompat;

/** Declaration: an androidx emoji2 type under a de-minified name (merged library code; no app job runs it). */
public final class FontRequestConfig {
    public FontRequestConfig(FontRequestLoader loader) {}
}
