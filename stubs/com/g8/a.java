package com.g8;

/** Declaration: an androidx activity type under its minified name (merged library code). */
public interface a {}
