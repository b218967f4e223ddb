package com.net

import com.locator.ServiceLocator

object Services {
    @JvmStatic
    fun <T> get(service: Class<T>): T = ServiceLocator.get(service)
}

/** A request whose body also goes to onSuccess, set after it is sent. */
class TypedRequest<T>(val handle: com.request.RequestHandle) {
    var onSuccess: ((T) -> Unit)? = null
}

/** Runs the call while owner lives; block, then onSuccess, get the body. */
fun <T> com.network.ApiCall<T>.request(owner: androidx.lifecycle.LifecycleOwner, block: (T) -> Any?): TypedRequest<T> {
    lateinit var typed: TypedRequest<T>
    typed = TypedRequest(com.request.ApiResultHelper.observe(this, owner) { body -> block(body); typed.onSuccess?.invoke(body) })
    return typed
}
