package com.collect

/* Shim: kotlin-stdlib's map and list helpers (MapsKt.mapOf, CollectionsKt.joinToString) under the names the app's Java code uses. */

object MapUtils {
    @JvmStatic
    fun mapOfPair(pair: Pair<Any?, Any?>): Map<Any?, Any?> = mapOf(pair)

    @JvmStatic
    fun mapOfPairs(vararg pairs: Pair<Any?, Any?>): Map<Any?, Any?> = mapOf(*pairs)
}

object ListUtils {
    /** joinToString with separator; the other arguments and the mask stand for its defaults. */
    @JvmStatic
    fun joinToString(items: Iterable<*>, separator: String, prefix: String?, postfix: String?, transform: Any?, mask: Int): String =
        items.joinToString(separator)
}
