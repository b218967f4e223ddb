package com.kd;

/** Declaration: okhttp's Call under its minified name (merged library code; no app job runs it). */
public interface i {}
