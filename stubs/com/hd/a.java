package com.hd;

/** Declaration: okhttp's thread factory under its minified name (merged library code; no app job runs it). */
public interface a extends java.util.concurrent.ThreadFactory {}
