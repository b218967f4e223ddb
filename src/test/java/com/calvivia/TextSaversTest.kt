/*
 * Checks that SectionCodec rebuilds an annotated section from its saved list form, and how
 * LongCodec maps a false flag and a number.
 */
package com.calvivia

import com.longvalues.LongValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TextSaversTest {
    @Test
    fun savedAnnotatedTextIsRestoredWithItsAnnotations() {
        val link = listOf(ElementType.Link, listOf("https://x.test", 5), 0, 5, "a")
        val tts = listOf(ElementType.VerbatimTts, "five", 6, 10, "b")
        // The saved form lists the text, then the span, paragraph and annotation lists; each
        // element is saved as its type, value, start, end and tag.
        val section = SectionCodec(listOf("Hello world", listOf(link), emptyList<Any>(), listOf(tts)))!!

        assertEquals("Hello world", section.text)
        assertEquals(listOf(Element(Link("https://x.test", Style(5)), "a", 0, 5)), section.spanStyles)
        // An empty paragraph list is restored as null, not as an empty list.
        assertNull(section.paragraphStyles)
        assertEquals(listOf(Element(VerbatimTts("five"), "b", 6, 10)), section.annotations)
        assertEquals(LongValue(LongValue.Unset), LongCodec(false))
        // 3 is stored shifted into the high 32 bits; false gives Unset.
        assertEquals(LongValue(3L shl 32), LongCodec(3))
    }
}
