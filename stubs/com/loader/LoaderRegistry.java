package com.loader;

/** Declaration: Glide's MultiModelLoaderFactory under a de-minified name (merged library code). */
public interface LoaderRegistry {}
