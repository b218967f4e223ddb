package com.z1;

import androidx.lifecycle.ViewModel;

/** Shim: androidx ViewModel under its minified name. */
public abstract class b0 extends ViewModel {}
