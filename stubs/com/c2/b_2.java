package com.c2;

/** Declaration: a media3 (ExoPlayer) type under its minified name (merged library code; no app job runs it). */
import android.media.MediaCodec;

public class b_2 implements MediaCodec.OnFrameRenderedListener {
    public b_2(Object adapter, com.o2.i listener, int kind) {}

    @Override
    public native void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime);
}
