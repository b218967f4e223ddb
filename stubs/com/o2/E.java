package com.o2;

/** Declaration: media3's VideoSink.Listener under its minified name (merged library code; no app job runs it). */
public interface E {
    void a(com.I1.h0 videoSize);

    void g();

    void j();

    void p();
}
