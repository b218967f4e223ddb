/*
 * Gathers the bindings of the book reader: the inflated panels for font size and line spacing,
 * page theme and brightness, and font choice, plus the reader and report screens. The panels go
 * through inflateInto, which inflates against parent without attaching and appends the root only
 * when attach is true. The screens bind to a root the caller has already inflated. Every class
 * finds each view once by id in its root, and a missing id throws at construction.
 */
package com.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.milanix.novel.book.R
import com.milanix.novel.book.ui.reader.view.AdFreeTipView
import com.milanix.novel.book.ui.reader.view.AutoReadPanel
import com.milanix.novel.book.ui.reader.view.MenuView
import com.milanix.novel.book.ui.reader.view.ReadView
import com.milanix.novel.book.ui.reader.view.SelectFontView

/* Bindings of the book reader's layouts (written here as the binding compiler is not run). */

private fun inflateInto(inflater: LayoutInflater, layout: Int, parent: ViewGroup, attach: Boolean) =
    inflater.inflate(layout, parent, false).also { if (attach) parent.addView(it) }

/** set_font: text size and line spacing. */
class SetFontBinding(val root: View) {
    /**
     * The minus and plus buttons step the size, and txtTextSize shows the current value.
     */
    val btnTextMinus: View = root.findViewById(R.id.btn_text_minus)
    val btnTextPlus: View = root.findViewById(R.id.btn_text_plus)
    val txtTextSize: TextView = root.findViewById(R.id.txt_text_size)
    /**
     * A ViewGroup, so the screen can put one option view in it for each line spacing.
     */
    val lytLineHeight: ViewGroup = root.findViewById(R.id.lyt_line_height)
    /**
     * A TextView, so the panel can show the chosen font's name on the button that opens the font
     * list.
     */
    val btnSelectFont: TextView = root.findViewById(R.id.btn_select_font)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) = SetFontBinding(inflateInto(inflater, R.layout.set_font, parent, attach))
    }
}

/** set_them: page theme and brightness. */
class SetThemBinding(val root: View) {
    /**
     * A ViewGroup holding one child for each page theme, which the screen fills and marks as
     * chosen.
     */
    val lytThemes: ViewGroup = root.findViewById(R.id.lyt_themes)
    /**
     * A Material Slider for brightness; its range and step come from the layout or the caller, not
     * from here.
     */
    val sliderBrightness: Slider = root.findViewById(R.id.slider_brightness)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) = SetThemBinding(inflateInto(inflater, R.layout.set_them, parent, attach))
    }
}

/** select_font: the font list. */
class SelectFontBinding(val root: View) {
    val btnCancel: View = root.findViewById(R.id.btn_cancel)
    /**
     * The list of fonts, with btnCancel closing the list.
     */
    val rvFonts: RecyclerView = root.findViewById(R.id.rv_fonts)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) = SelectFontBinding(inflateInto(inflater, R.layout.select_font, parent, attach))
    }
}

/** activity_book_read. */
class ActivityBookReadBinding(val root: View) {
    @JvmField val readView: ReadView = root.findViewById(R.id.read_view)
    @JvmField val menuView: MenuView = root.findViewById(R.id.menu_view)
    /**
     * The font list view sits on the reader screen, beside the menu and the auto-read panel.
     */
    @JvmField val fontView: SelectFontView = root.findViewById(R.id.font_view)
    @JvmField val autoReadPanel: AutoReadPanel = root.findViewById(R.id.auto_read_panel)
    @JvmField val adFreeTip: AdFreeTipView = root.findViewById(R.id.ad_free_tip)
    @JvmField val btnAutoRead: View = root.findViewById(R.id.btn_auto_read)
    @JvmField val btnAutoLock: View = root.findViewById(R.id.btn_auto_lock)
    @JvmField val btnEyeCare: View = root.findViewById(R.id.btn_eye_care)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityBookReadBinding(root)
    }
}

/** activity_book_report. */
class ActivityBookReportBinding(val root: View) {
    val toolbar: androidx.appcompat.widget.Toolbar = root.findViewById(R.id.toolbar)
    /**
     * A ViewGroup, so the screen can add one choice view for each report type and read which one
     * is picked.
     */
    val lytTypes: ViewGroup = root.findViewById(R.id.lyt_types)
    val editContent: EditText = root.findViewById(R.id.edit_content)
    val btnSubmit: View = root.findViewById(R.id.btn_submit)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityBookReportBinding(root)
    }
}
