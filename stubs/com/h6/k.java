package com.h6;

/** Declaration: Glide's asset path fetcher under its minified name (merged library code; no app job runs it). */
public class k implements e {
    public k(android.content.res.AssetManager assetManager, String path, int kind) {}
}
