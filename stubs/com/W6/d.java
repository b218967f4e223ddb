package com.W6;

/** Declaration: a tab under its minified name (merged library code; no app job runs it). */
public class d {
    public String stringId;
}
