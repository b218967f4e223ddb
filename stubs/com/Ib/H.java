package com.Ib;

/** Declaration: kotlin-reflect's PackageFragmentDescriptor under its minified name (merged library code; no app job runs it). */
public interface H {}
