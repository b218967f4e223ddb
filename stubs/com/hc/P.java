package com.hc;

/** Declaration: protobuf-lite's UninitializedMessageException under its minified name (merged library code; no app job runs it). */
public class P extends RuntimeException {
    public P(Object message) {}
}
