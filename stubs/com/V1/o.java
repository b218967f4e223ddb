package com.V1;

/** Declaration: media3's audio event dispatch runnable under its minified name (merged library code; no app job runs it). */
public class o implements Runnable {
    public o(Object dispatcher, Object value, int kind) {}

    @Override
    public native void run();
}
