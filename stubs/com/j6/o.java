package com.j6;

/** Declaration: Glide's EngineJobListener under its minified name (merged library code; no app job runs it). */
public interface o {}
