package com.Ac;

/** Declaration: kotlin-reflect's type checker type under its minified name (merged library code; no app job runs it). */
public interface i {}
