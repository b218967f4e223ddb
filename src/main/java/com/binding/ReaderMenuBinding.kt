/*
 * ViewBinding for the reader's menu layout: its top and bottom bars, a mask, action buttons, the
 * catalog and settings panels, and the chapter slider with its tip, time and download texts.
 * inflate builds the view tree, the constructor finds each view by id once, and getRoot returns
 * the inflated root.
 */
package com.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.slider.Slider
import com.milanix.novel.book.R
import com.milanix.novel.book.ui.reader.view.CatalogPanel
import com.milanix.novel.book.ui.reader.view.SetFontView
import com.milanix.novel.book.ui.reader.view.SetThemView

/** Binding of reader_menu (written here as the binding compiler is not run). */
class ReaderMenuBinding(private val rootView: View) : ViewBinding {
    override fun getRoot() = rootView
    val lytTop: ViewGroup = rootView.findViewById(R.id.lyt_top)
    val lytBottom: ViewGroup = rootView.findViewById(R.id.lyt_bottom)
    val lytMask: View = rootView.findViewById(R.id.lyt_mask)
    val btnBack: View = rootView.findViewById(R.id.btn_back)
    val btnFeedback: View = rootView.findViewById(R.id.btn_feedback)
    val btnDownload: View = rootView.findViewById(R.id.btn_download)
    val btnFavor: View = rootView.findViewById(R.id.btn_favor)
    val btnShare: View = rootView.findViewById(R.id.btn_share)
    val btnComment: View = rootView.findViewById(R.id.btn_comment)
    val btnPrev: View = rootView.findViewById(R.id.btn_prev)
    val btnNext: View = rootView.findViewById(R.id.btn_next)
    val btnCatalog: View = rootView.findViewById(R.id.btn_catalog)
    val btnSetting: View = rootView.findViewById(R.id.btn_setting)
    val btnThem: View = rootView.findViewById(R.id.btn_them)
    /**
     * catalog, settings and setThem are custom view classes, so the layout must declare these ids
     * with those classes; otherwise the assignment fails with a cast error.
     */
    val catalog: CatalogPanel = rootView.findViewById(R.id.catalog)
    val settings: SetFontView = rootView.findViewById(R.id.settings)
    val setThem: SetThemView = rootView.findViewById(R.id.set_them)
    val setFont: View = rootView.findViewById(R.id.set_font)
    val lytChapterController: ViewGroup = rootView.findViewById(R.id.lyt_chapter_controller)
    val chapterSlider: Slider = rootView.findViewById(R.id.chapter_slider)
    val txtChapterTip: TextView = rootView.findViewById(R.id.txt_chapter_tip)
    val txtTime: TextView = rootView.findViewById(R.id.txt_time)
    val txtDownload: TextView = rootView.findViewById(R.id.txt_download)

    companion object {
        // The layout is inflated with attachToRoot false, so the returned view is the menu root
        // itself and still gets layout params from parent. When attach is true, the view is added
        // to parent afterwards, which gives the same tree as inflating attached.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ReaderMenuBinding(inflater.inflate(R.layout.reader_menu, parent, false).also { if (attach) parent.addView(it) })
    }
}
