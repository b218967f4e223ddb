package com.e3;

/** Declaration: an androidx media-compat type under its minified name (merged library code; no app job runs it). */
import android.media.session.MediaController;
import android.os.Handler;

public abstract class k {
    public MediaController.Callback a;
    public Object c;

    public native void f(Handler handler);

    public native void e(Object data, int what, Object extras);
}
