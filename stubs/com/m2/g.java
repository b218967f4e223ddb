package com.m2;

import java.io.IOException;

/** Declaration: media3's Loader.Callback under its minified name (merged library code; no app job runs it). */
public interface g {
    com.Y2.e e(i loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);

    void l(i loadable, long elapsedRealtimeMs, long loadDurationMs);

    void m(i loadable, long elapsedRealtimeMs, long loadDurationMs, int retryCount);

    void r(i loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);
}
