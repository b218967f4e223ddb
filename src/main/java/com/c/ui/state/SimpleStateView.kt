package com.c.ui.state

import com.ixleza.CallbackSet

/** The page state views' shared setup: the factory of their views and their click callbacks. */
object SimpleStateView {
    @JvmField var stateFactory: ((Any?) -> Any?)? = null
    @JvmField val CALLBACKS = CallbackSet(29)
}
