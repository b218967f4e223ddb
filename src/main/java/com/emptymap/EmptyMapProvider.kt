package com.emptymap

/** Supplies the empty extras map that route interceptors start from. */
object EmptyMapProvider : () -> MutableMap<String, String> {
    override fun invoke(): MutableMap<String, String> = mutableMapOf()
}
