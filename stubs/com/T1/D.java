package com.T1;

/** Declaration: a media3 frame listener under its minified name (merged library code; no app job runs it). */
public interface D {
    void a();
}
