package com.w;

/** Declaration: appcompat's ActionMenuView.OnMenuItemClickListener under its minified name (merged library code; no app job runs it). */
public interface l {}
