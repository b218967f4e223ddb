package com.zc;

/** Declaration: a kotlin-reflect descriptor under its minified name (merged library code; no app job runs it). */
public final class c implements com.Ib.v {}
