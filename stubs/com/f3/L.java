package com.f3;

/** Declaration: mediarouter's PrepareTransferNotifier under its minified name: i finished, j canceled, a the old controller, a() = finishTransfer (merged library code; no app job runs it). */
public class L {
    public boolean i;
    public boolean j;
    public x a;

    public L(e router, N route, w controller, int reason, boolean sync, N requestedRoute, java.util.ArrayList routes) {}

    public native void a();
}
