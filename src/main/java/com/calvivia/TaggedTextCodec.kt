/*
 * Rebuilds a Clickable from [chapterId, style]. A false or null style gives a null Style; any
 * other style goes through styleSaver.
 */
package com.calvivia

object TaggedTextCodec : (Any?) -> Clickable? {
    override fun invoke(input: Any?): Clickable? {
        val key = input as List<*>
        val chapterId = (key[0] as String?)!!
        val obj: Any? = key[1]
        return Clickable(chapterId, if (obj != false && obj != null) (CodecRegistry.styleSaver.restore as (Any) -> Any?)(obj) as Style? else null)
    }
}
