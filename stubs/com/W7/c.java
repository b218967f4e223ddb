package com.W7;

/** Declaration: a media3 (ExoPlayer) type under its minified name (merged library code; no app job runs it). */
import android.media.MediaCodec;

public class c {
    public Object t;
    public Object r;

    public native void L(MediaCodec codec);
}
