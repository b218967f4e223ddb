package com.Y2;

/** Declaration: media3's Loader.LoadErrorAction under its minified name (merged library code; no app job runs it). */
public class e {}
