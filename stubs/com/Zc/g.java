package com.Zc;

/** Declaration: a kotlinx-serialization internal under its minified name (merged library code; no app job runs it). */
public interface g {
    Object c();
}
