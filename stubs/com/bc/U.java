package com.bc;

/** Declaration: kotlin-reflect's ProtoBuf.Type under its minified name (merged library code; no app job runs it). */
public class U {
    public native V toBuilder();

    public native boolean isInitialized();
}
