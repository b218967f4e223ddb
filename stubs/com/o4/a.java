package com.o4;

/** Declaration: a window style setter under its minified name; its setters return it (merged library code; no app job runs it). */
public interface a {}
