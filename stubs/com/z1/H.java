package com.z1;

import androidx.lifecycle.MutableLiveData;

/** Shim: androidx MutableLiveData under its minified name. */
public class H extends MutableLiveData<Object> {
}
