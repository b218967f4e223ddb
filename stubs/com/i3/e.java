package com.i3;

/** Declaration: ProfileInstaller's DiagnosticsCallback under its minified name: d = onResultReceived, q = onDiagnosticReceived (merged library code; no app job runs it). */
public interface e {
    void d(int code, java.io.Serializable data);

    void q();
}
