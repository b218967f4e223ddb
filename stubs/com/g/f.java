package com.g;

/** Declaration: an androidx media-compat type under its minified name (merged library code; no app job runs it). */
import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

public class f extends android.support.v4.media.session.b_2 {
    public f(Context context, MediaSessionCompat.Token token) {
        super(context, token);
    }
}
