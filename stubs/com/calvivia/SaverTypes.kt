package com.calvivia

/*
 * Shims: Compose text's annotated-string types and their savers, under de-minified names, for the
 * restore functions merged into the app (ElementCodec, SectionCodec ...): a saved value is a list
 * or a primitive, and each saver's restore turns it back into its type.
 */

enum class ElementType { Paragraph, Span, VerbatimTts, Url, Link, Clickable, String }

/** An annotation of a range: item over [start, end) with its tag. */
data class Element(val item: Any, val tag: String, val start: Int, val end: Int)

data class Style(val color: Long = 0)

data class Link(val url: String, val style: Style?)

data class Clickable(val tag: String, val style: Style?)

data class UrlContent(val url: String)

data class VerbatimTts(val verbatim: String)

data class Paragraph(val textAlign: Int = 0)

data class SpanContent(val fontWeight: Int = 0)

/** An annotated text: its text, span styles, paragraph styles and other annotations. */
data class Section(val text: String, val spanStyles: List<*>?, val paragraphStyles: List<*>?, val annotations: List<*>?)

class Saver(val restore: (Any) -> Any?)

object CodecRegistry {
    val elementSaver = Saver(ElementCodec)
    val elementListSaver = Saver(ListCodec)
    val linkSaver = Saver(TextRefCodec)
    val clickableSaver = Saver(TaggedTextCodec)
    val styleSaver = Saver { Style((it as Number).toLong()) }
    val urlContentSaver = Saver { UrlContent(it as String) }
    val verbatimTtsSaver = Saver { VerbatimTts(it as String) }
    val paragraphSaver = Saver { Paragraph(it as Int) }
    val spanContentSaver = Saver { SpanContent(it as Int) }
}
