package com.Ib;

/** Declaration: kotlin-reflect's PackageFragmentProvider under its minified name (merged library code; no app job runs it). */
public interface K {}
