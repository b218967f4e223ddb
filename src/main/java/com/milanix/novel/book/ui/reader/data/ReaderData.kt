package com.milanix.novel.book.ui.reader.data

/** The reader's text layout: font size (sp) and line spacing (multiplier). */
data class Typeset(val fontSize: Float = 18f, val lineSpacing: Float = 1.5f) {
    val textSize: Float get() = fontSize
}

/** A reader colour theme; "Night" is the night theme. */
data class ReaderTheme(val name: String, val background: Int, val textColor: Int) {
    companion object {
        val day = ReaderTheme("Day", 0xFFF5F1E8.toInt(), 0xFF212121.toInt())
        val two = ReaderTheme("Green", 0xFFCCE8CF.toInt(), 0xFF1B3320.toInt())
        val night = ReaderTheme("Night", 0xFF121212.toInt(), 0xFF9E9E9E.toInt())
        val all = listOf(day, two, night)
    }
}

/** A book's label, shown as a chip on its detail page. */
data class NovelLabel(val id: String = "", val name: String = "")

/** A reader font: its name, the file it is drawn from (regularName, empty for the system's), whether it must be downloaded first (from url) and whether it is the chosen one. */
data class Font(val fontName: String = "", val regularName: String = "", val canDownload: Boolean = false, val isSelected: Boolean = false, val url: String = "") {
    companion object {
        val DEFAULT = Font("Default")
    }
}

/** A page of the reader: type 1 text, 10 an ad, 100 a debug page; index in its chapter, id of its chapter, its text. */
data class ReadingPage(val type: Int = 1, val index: Int = 0, val id: String = "0", val chapterIndex: Int = 1, val text: String = "")
