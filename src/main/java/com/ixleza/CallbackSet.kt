package com.ixleza

/** Lazy initialiser of a set of callbacks (ids 26 and 29). */
class CallbackSet(@JvmField val id: Int) : () -> MutableSet<Any> {
    override fun invoke(): MutableSet<Any> = LinkedHashSet()
}
