package com.n6;

/** Declaration: Glide's AssetUriLoader.AssetFetcherFactory under its minified name; o = buildFetcher (merged library code; no app job runs it). */
public interface a {
    com.h6.e o(android.content.res.AssetManager assetManager, String path);
}
