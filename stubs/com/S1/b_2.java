package com.S1;

/** Declaration: a media3 (ExoPlayer) type under its minified name (merged library code; no app job runs it). */
import android.media.MediaCodec;

public class b_2 {
    public MediaCodec.CryptoInfo i;
}
