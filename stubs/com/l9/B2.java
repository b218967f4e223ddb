package com.l9;

/** Declaration: a Guava map view under its minified name (merged library code; no app job runs it). */
public class B2 {}
