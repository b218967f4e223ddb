package com.Z9;

/** Declaration: a runnable wrapper under its minified name (merged library code; no app job runs it). */
public class d implements Runnable {
    public d(int kind, Object task) {}

    @Override
    public native void run();
}
