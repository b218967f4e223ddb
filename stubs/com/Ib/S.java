package com.Ib;

/** Declaration: a kotlin-reflect interface under its minified name that merged library code implements (no members are left). */
public interface S {}
