package com.bc;

/** Declaration: kotlin-reflect's ProtoBuf.TypeTable under its minified name (merged library code; no app job runs it). */
public class c0 {
    public native java.util.List getTypeList();

    public native boolean hasFirstNullable();

    public native int getFirstNullable();
}
