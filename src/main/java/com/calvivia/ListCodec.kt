/*
 * Restores each entry of a saved list through CodecRegistry.elementSaver and keeps their order. A
 * false or null entry reaches the !! and throws, so the result never holds nulls.
 */
package com.calvivia

object ListCodec : (Any?) -> List<Element>? {
    override fun invoke(input: Any?): List<Element>? {
        val key = input as List<*>
        val value = ArrayList<Element>(key.size)
        for (element in key) {
            val restore = CodecRegistry.elementSaver.restore as (Any) -> Any?
            val obj = if (element != false && element != null) restore(element) as Element? else null
            value.add(obj!!)
        }
        return value
    }
}
