package com.suppliers

/** Actions without arguments, by kind: 7 the auto-lock dialog's dismissal (it keeps the choice made). */
class DefaultSupplier(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
