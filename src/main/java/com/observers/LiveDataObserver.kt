package com.observers

import androidx.lifecycle.Observer

/** Hands each value to block. */
class LiveDataObserver<T>(private val block: (Any?) -> Any?, private val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        block(value)
    }
}
