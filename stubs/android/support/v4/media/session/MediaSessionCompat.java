package android.support.v4.media.session;

/** Declaration: an androidx media-compat type under its minified name (merged library code; no app job runs it). */
public class MediaSessionCompat {
    public static final class Token {
        public native a a();
    }
}
