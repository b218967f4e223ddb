package com.q2;

/** Declaration: media3's MpegAudioUtil under its minified name; j = getFrameSize (merged library code; no app job runs it). */
public final class b_2 {
    public static native int j(int headerData);
}
