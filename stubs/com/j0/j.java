package com.j0;

/** Declaration: Compose's LayoutCoordinates under its minified name (merged library code; no app job runs it). */
public interface j {}
