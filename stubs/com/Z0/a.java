package com.Z0;

/** Declaration: a library interface under its minified name that merged library code implements (no members are left). */
public interface a {}
