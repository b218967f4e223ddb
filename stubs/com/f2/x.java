package com.f2;

/** Declaration: a media3 (ExoPlayer) type under its minified name (merged library code; no app job runs it). */
import android.net.Uri;

public class x {
    public x(o info, c media, Uri uri) {}
}
