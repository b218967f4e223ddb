package com.v;

/** Declaration: appcompat's MenuBuilder under its minified name (merged library code; no app job runs it). */
public class l {}
