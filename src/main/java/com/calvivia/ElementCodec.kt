/*
 * Rebuilds an Element from a saved five-item list. Index 0 chooses the ElementType, index 1 holds
 * the payload, and indexes 2, 3 and 4 give typeId, typeModel and chapterId. A String payload is
 * used as it is. Every other kind is passed to its own saver in CodecRegistry, so this object is
 * the restore side that pairs with those savers.
 */
package com.calvivia

object ElementCodec : (Any?) -> Element? {
    override fun invoke(input: Any?): Element? {
        // A missing or wrongly typed entry makes a cast or a !! throw instead of producing null,
        // so invoke never returns null.
        val key = input as List<*>
        val anyType = (key[0] as ElementType?)!!
        val typeId = (key[2] as Int?)!!
        val typeModel = (key[3] as Int?)!!
        val chapterId = (key[4] as String?)!!
        return when (anyType) {
            ElementType.String -> {
                val key2: String? = key[1] as String?
                Element(key2!!, chapterId, typeId, typeModel)
            }
            ElementType.Link -> {
                val key2 = key[1]
                // A saved false or null payload skips the saver, and the !! below then throws. For
                // example, [Link, x, 3, 1, "c1"] becomes Element(linkSaver.restore(x), "c1", 3,
                // 1).
                val obj = if (key2 != false && key2 != null) (CodecRegistry.linkSaver.restore as (Any) -> Any?)(key2) as Link? else null
                Element(obj!!, chapterId, typeId, typeModel)
            }
            ElementType.Url -> {
                val key2 = key[1]
                val obj = if (key2 != false && key2 != null) (CodecRegistry.urlContentSaver.restore as (Any) -> Any?)(key2) as UrlContent? else null
                Element(obj!!, chapterId, typeId, typeModel)
            }
            ElementType.VerbatimTts -> {
                val key2 = key[1]
                val obj = if (key2 != false && key2 != null) (CodecRegistry.verbatimTtsSaver.restore as (Any) -> Any?)(key2) as VerbatimTts? else null
                Element(obj!!, chapterId, typeId, typeModel)
            }
            ElementType.Paragraph -> {
                val key2 = key[1]
                val obj = if (key2 != false && key2 != null) (CodecRegistry.paragraphSaver.restore as (Any) -> Any?)(key2) as Paragraph? else null
                Element(obj!!, chapterId, typeId, typeModel)
            }
            ElementType.Span -> {
                val key2 = key[1]
                val obj = if (key2 != false && key2 != null) (CodecRegistry.spanContentSaver.restore as (Any) -> Any?)(key2) as SpanContent? else null
                Element(obj!!, chapterId, typeId, typeModel)
            }
            ElementType.Clickable -> {
                val key2 = key[1]
                val obj = if (key2 != false && key2 != null) (CodecRegistry.clickableSaver.restore as (Any) -> Any?)(key2) as Clickable? else null
                Element(obj!!, chapterId, typeId, typeModel)
            }
        }
    }
}
