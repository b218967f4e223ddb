package com.e2;

/** Declaration: a media3 (ExoPlayer) type under its minified name (merged library code; no app job runs it). */
import java.util.List;

public class a {
    public native Object a(List<?> streamKeys);
}
