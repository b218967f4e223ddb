package com.o2;

/** Declaration: media3's rendered-first-frame runnable under its minified name (merged library code; no app job runs it). */
public class B implements Runnable {
    public B(com.V1.t dispatcher, Object output, long renderTimeMs) {}

    @Override
    public native void run();
}
