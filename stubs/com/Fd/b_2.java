package com.Fd;

/** Declaration: a Runnable task type under its minified name. */
public interface b_2 extends Runnable {}
