package com.m2;

/** Declaration: media3's Loader.Loadable under its minified name (merged library code; no app job runs it). */
public interface i {}
