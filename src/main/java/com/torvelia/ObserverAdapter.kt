package com.torvelia

import com.z1.I

/** An observer that hands each value to block; mode 1 skips null values. */
class ObserverAdapter(private val block: (Any?) -> Any?, private val mode: Int) : I {
    override fun b(value: Any?) {
        if (mode != 1 || value != null) block(value)
    }
}
