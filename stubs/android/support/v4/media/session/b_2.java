package android.support.v4.media.session;

/** Declaration: an androidx media-compat type under its minified name (merged library code; no app job runs it). */
import android.content.Context;
import android.media.session.MediaController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class b_2 {
    public MediaController a;
    public final Object b = new Object();
    public final List<com.e3.k> c = new ArrayList<>();
    public final HashMap<com.e3.k, com.g.e> d = new HashMap<>();
    public MediaSessionCompat.Token e;

    public b_2(Context context, MediaSessionCompat.Token token) {
        e = token;
    }

    public native void b(com.e3.k callback);
}
