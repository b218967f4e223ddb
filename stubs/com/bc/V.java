package com.bc;

/** Declaration: kotlin-reflect's ProtoBuf.Type.Builder under its minified name: t its bit field, v nullable, d = buildPartial (merged library code; no app job runs it). */
public class V {
    public int t;
    public boolean v;

    public native U d();
}
