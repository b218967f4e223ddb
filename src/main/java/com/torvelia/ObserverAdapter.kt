package com.torvelia

import com.z1.I

/** An observer that hands each value to block (mode is kept from the callers' merged form). */
class ObserverAdapter(private val block: (Any?) -> Any?, private val mode: Int) : I {
    override fun b(value: Any?) {
        block(value)
    }
}
