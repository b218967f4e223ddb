package com.V1;

/** Declaration: media3's MediaCodecAudioRenderer under its minified name; Y0 is its event dispatcher (merged library code; no app job runs it). */
public class P {
    public Dispatcher Y0;

    /** AudioRendererEventListener.EventDispatcher: b is its handler, null without a listener. */
    public static class Dispatcher {
        public android.os.Handler b;
    }
}
