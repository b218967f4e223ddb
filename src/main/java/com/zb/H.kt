package com.zb

import com.httpsetup.HttpClientSetup
import com.network.ApiCall
import com.tabs.TabRegistry
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The app's helpers under this minified name. */
object H {
    /** The setup every client of the app shares. */
    @JvmStatic
    fun c(builder: com.fd.H) {
        HttpClientSetup.configure(builder.builder)
    }

    /** The same shared setup, as the app's other clients call it. */
    @JvmStatic
    fun d(builder: com.fd.H) = c(builder)

    /** The failure value of error, as a Result holds it. */
    @JvmStatic
    fun u(error: Throwable): Any = com.cb.s.failure(error)

    /** Registers a main-screen tab page under its name. */
    @JvmStatic
    fun g0(tab: Class<*>, name: String) {
        TabRegistry.tabs[name] = tab
    }

    /** Runs call on dispatcher and hands a successful answer to callback on the main thread. */
    @JvmStatic
    fun j0(call: ApiCall<*>, dispatcher: CoroutineDispatcher, callback: (Any?) -> Any?) {
        CoroutineScope(dispatcher).launch {
            call.execute().onSuccess { withContext(Dispatchers.Main) { callback(it) } }
        }
    }

    /** Runs call while owner lives; onSuccess gets the body (com.request.ApiResultHelper). */
    @JvmStatic
    fun <T> i0(call: ApiCall<T>, owner: androidx.lifecycle.LifecycleOwner, onSuccess: (T) -> Any?) =
        com.request.ApiResultHelper.observe(call, owner, onSuccess)
}
