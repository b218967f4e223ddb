package com.dispatch

/** The app's coroutine dispatchers. */
object AppDispatchers {
    val IO = kotlinx.coroutines.Dispatchers.IO
}
