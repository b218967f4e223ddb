package com.f0;

/** Declaration: a Jetpack Compose pointer change under its minified name (merged library code; no app job runs it). */
public class j {
    public long a_3;
    public boolean h;
}
