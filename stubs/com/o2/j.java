package com.o2;

/** Declaration: media3's MediaCodecVideoRenderer under its minified name: o1 its surface, Z0 its dispatcher, r1 rendered-first-frame, X its frame listener (merged library code; no app job runs it). */
public class j {
    public android.view.Surface o1;
    public com.V1.t Z0;
    public boolean r1;
    public com.T1.D X;

    public native void Q0(int droppedInputBufferCount, int droppedDecoderBufferCount);
}
