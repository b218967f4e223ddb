package com.loader;

import android.content.Context;

/** Declaration: a Glide model loader over the app context (kind 0 or 2) under a de-minified name (merged library code). */
public final class ContextLoader implements Loader {
    public final Context context;
    public final int kind;

    public ContextLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
