package com.f3;

/** Declaration: mediarouter's ProviderInfo under its minified name (merged library code; no app job runs it). */
public class M {}
