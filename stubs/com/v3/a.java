package com.v3;

/** Declaration: a merged library's value type under its minified name (no app job runs it). */
public class a {}
