package com.l1;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Shim: androidx ViewDataBinding under its minified name (t = setVariable); the app's bindings extend it. */
public abstract class n extends ViewDataBinding {
    protected n(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public boolean t(int variableId, Object value) {
        return setVariable(variableId, value);
    }
}
