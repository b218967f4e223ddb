package com.w;

/** Declaration: appcompat's Toolbar.OnMenuItemClickListener under its minified name (merged library code; no app job runs it). */
public interface S0 {}
