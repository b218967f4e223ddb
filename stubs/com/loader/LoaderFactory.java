package com.loader;

/** Declaration: Glide's ModelLoaderFactory under a de-minified name (merged library code). */
public interface LoaderFactory {
    Loader build(LoaderRegistry registry);
}
