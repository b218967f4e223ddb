package com.binding;

/** Declaration: a library type merged into AppHelper, under a de-minified name (no app job runs it). */
public interface BindingTarget {}
