package com.V1;

/** Declaration: media3's VideoRendererEventListener.EventDispatcher under its minified name; b is its handler (merged library code; no app job runs it). */
public class t {
    public android.os.Handler b;
}
