package com.n6;

/** Declaration: Glide's MultiModelLoaderFactory under its minified name (merged library code; no app job runs it). */
public class v {}
