package com.f2;

/** Declaration: a media3 (ExoPlayer) type under its minified name (merged library code; no app job runs it). */
import android.net.Uri;

public class n {
    public Listener c;
    public Uri x;
    public boolean F;
    public int E;
    public boolean H;
    public long I;

    public native void k(long positionMs);

    public abstract static class Listener {
        public Object r_2;

        public native void N(String message, Throwable cause);
    }
}
