/*
 * Method signatures only, with no default or shared behavior.
 */
package com.c2;

/** Declaration: media3's MediaCodecAdapter under its minified name (merged library code). */
public interface l {
    void J0(java.util.ArrayList<?> params);
    android.media.MediaFormat L();
    void O();
    java.nio.ByteBuffer Q(int index);
    void T(android.view.Surface surface);
    void Z(com.o2.i listener, android.os.Handler handler);
    void b(int index, com.S1.b_2 info, long presentationTimeUs, int flags);
    void c(android.os.Bundle bundle);
    void d(int index, int size, long presentationTimeUs, int flags);
    int e(android.media.MediaCodec.BufferInfo info);
    java.nio.ByteBuffer e0(int index);
    void flush();
    void i(int index);
    void o(com.Fd.b_2 task);
    void p0(int index, long renderTimeNs);
    int r0();
    void release();
    void v0(java.util.ArrayList<?> params);
    void x(int mode);
}
