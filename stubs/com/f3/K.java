package com.f3;

/** Declaration: mediarouter's DynamicGroupInfo route under its minified name; p = updateDynamicDescriptors (merged library code; no app job runs it). */
public class K extends N {
    public K(M provider, String descriptorId, String uniqueId) {}

    public native void p(java.util.ArrayList routes);
}
