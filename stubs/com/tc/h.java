package com.tc;

/** Declaration: kotlin-reflect's ClassData under its minified name (merged library code; no app job runs it). */
public class h {}
