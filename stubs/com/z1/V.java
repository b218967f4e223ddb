package com.z1;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/** Shim: androidx lifecycle's ViewModelKt under its minified name (i = viewModelScope). */
public final class V {
    private V() {}

    public static CoroutineScope i(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
