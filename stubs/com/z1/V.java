package com.z1;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/** Shim: androidx lifecycle's ViewModelKt under its minified name (i = viewModelScope), LifecycleOwnerKt's (g = lifecycleScope), and its LiveData operators (d = distinctUntilChanged). */
public final class V {
    private V() {}

    public static CoroutineScope i(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static E d(LiveData<?> source) {
        // Output stays empty until observed; androidx's distinctUntilChanged instead starts with
        // the source's value, if set.
        E out = new E();
        boolean[] first = {true};
        out.addSource(source, value -> {
            if (first[0] || !java.util.Objects.equals(out.getValue(), value)) {
                first[0] = false;
                out.setValue(value);
            }
        });
        return out;
    }

    public static CoroutineScope g(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
