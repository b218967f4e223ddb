package com.n6;

/** Declaration: Glide's ModelLoader under its minified name (merged library code; no app job runs it). */
public interface p {}
