package com.Ib;

/** Declaration: a kotlin-reflect descriptor type under its minified name (merged library code; no app job runs it). */
public final class B {}
