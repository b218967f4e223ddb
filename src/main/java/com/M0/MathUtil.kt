package com.M0

import com.sb.E
import com.sb.q
import com.zb.v

object MathUtil {
    /** The property reference of owner's property name, as the settings objects index them. */
    @JvmStatic
    fun propertyRef(owner: Class<*>, name: String, signature: String, flags: Int, factory: E): v =
        factory.e(q(owner, name, signature, flags))

    @JvmStatic
    fun combineHash(hash: Int, value: Float, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    /** Sends an event to the observers of event. */
    @JvmStatic
    fun emit(event: androidx.lifecycle.MutableLiveData<Any>) {
        event.value = Unit
    }

    @JvmStatic
    fun concat(first: String, second: String): String = first + second
}
