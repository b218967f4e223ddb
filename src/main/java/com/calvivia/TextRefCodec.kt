package com.calvivia

/**
 * Uses the same two-item layout as TaggedTextCodec but yields a Link: index 0 is required and
 * index 1 is an optional style.
 */
object TextRefCodec : (Any?) -> Link? {
    override fun invoke(input: Any?): Link? {
        val key = input as List<*>
        val chapterId = (key[0] as String?)!!
        val obj: Any? = key[1]
        return Link(chapterId, if (obj != false && obj != null) (CodecRegistry.styleSaver.restore as (Any) -> Any?)(obj) as Style? else null)
    }
}
