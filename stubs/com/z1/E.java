package com.z1;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;

/** Shim: androidx MutableLiveData (a MediatorLiveData, so it can follow other sources) under its minified name and members. */
public class E extends MediatorLiveData<Object> {
    public E() {}

    public E(Object value) {
        super(value);
    }

    public Object d() {
        return getValue();
    }

    public void e(LifecycleOwner owner, I observer) {
        observe(owner, observer);
    }

    public void f(I observer) {
        observeForever(observer);
    }

    public void i(Object value) {
        postValue(value);
    }

    public void k(Object value) {
        setValue(value);
    }
}
