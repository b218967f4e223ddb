/*
 * Wraps initializer in Kotlin's synchronized lazy, so it runs once, on first access.
 */
package com.factory

object LazyFactory {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
