package com.f3;

/** Declaration: mediarouter's RouteController under its minified name: i = onUnselect(reason), e = onRelease (merged library code; no app job runs it). */
public class x {
    public native void i(int reason);

    public native void e();
}
