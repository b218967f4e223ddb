package com.f3;

/** Declaration: mediarouter's MediaRouteDescriptor under its minified name; f = getId (merged library code; no app job runs it). */
public class r {
    public native String f();
}
