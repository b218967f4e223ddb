package com.google.android.gms.common;

/** Declaration: a Google Play services type under its minified name (merged library code; no app job runs it). */
public class Feature {}
