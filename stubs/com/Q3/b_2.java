package com.Q3;

/** Declaration: coil's MemoryCache.Value under its minified name: a its bitmap, b its extras. */
public class b_2 {
    public android.graphics.Bitmap a;
    public java.util.Map<String, Object> b;
}
