package com.n6;

/** Declaration: Glide's ModelLoaderFactory under its minified name; r1 = build (merged library code; no app job runs it). */
public interface q {
    p r1(v multiFactory);
}
