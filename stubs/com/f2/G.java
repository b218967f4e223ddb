package com.f2;

/** Declaration: a media3 (ExoPlayer) type under its minified name (merged library code; no app job runs it). */
import java.util.List;
import java.util.Map;

public class G {
    public Map<String, String> a;
    public List<Object> b;
}
