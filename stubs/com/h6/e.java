package com.h6;

/** Declaration: Glide's DataFetcher under its minified name (merged library code; no app job runs it). */
public interface e {}
