package com.f3;

/** Declaration: mediarouter's RouteInfo under its minified name: a_3 its provider, i = maybeUpdateDescriptor, a = asDynamicGroup (merged library code; no app job runs it). */
public class N {
    public M a_3;

    public native int i(r descriptor);

    public native K a();
}
