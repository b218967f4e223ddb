package com.milanix.novel.book.ui.reader.data

/** The reader's text layout: font size (sp) and line spacing (multiplier). */
data class Typeset(val fontSize: Float = 18f, val lineSpacing: Float = 1.5f)

/** A reader colour theme; "Night" is the night theme. */
data class ReaderTheme(val name: String, val background: Int, val textColor: Int)

/** A book's label, shown as a chip on its detail page. */
data class NovelLabel(val id: String = "", val name: String = "")
