package com.bd;

/** Declaration: Compose's InternalPointerEvent under its minified name (merged library code; no app job runs it). */
public class p {}
