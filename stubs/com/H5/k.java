package com.H5;

/** Declaration: a JSON request's result task under its minified name (3 success, 4 failure; merged library code; no app job runs it). */
public class k implements Runnable {
    public k(Object request, int kind, Object value) {}

    @Override
    public native void run();
}
