package com.n6;

/** Declaration: Glide's AssetUriLoader under its minified name (merged library code; no app job runs it). */
public class b_2 implements p {
    public b_2(android.content.res.AssetManager assetManager, int kind, a factory) {}
}
