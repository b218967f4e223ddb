package com.f2;

/** Declaration: a media3 (ExoPlayer) type under its minified name (merged library code; no app job runs it). */
import android.os.Handler;

import java.util.List;

public class s {
    public List<Object> u;
    public Object x;
    public Object s;
    public Callback w;
    public Handler r;

    public static class Callback {
        public Object r_2;
    }
}
