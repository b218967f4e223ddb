package com.G4

/** Gives the stored value, or the default when there is none (id 18: line settings). */
class DefaultSupplier(@JvmField val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(value: Any?, default: Any?): Any? = value ?: default
}
