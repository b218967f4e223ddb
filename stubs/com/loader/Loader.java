package com.loader;

/** Declaration: Glide's ModelLoader under a de-minified name (merged library code). */
public interface Loader {}
