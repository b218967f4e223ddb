package com.emojicompat;

/** Declaration: an androidx emoji2 type under a de-minified name (merged library code; no app job runs it). */
public class ConfigHelperApi28 extends com.emoji.ConfigHelper {
    public ConfigHelperApi28(int kind) {
        super(kind);
    }
}
