/*
 * Gathers the bindings for the comic reader's three inflated layouts: the page list, the container
 * with the reader, its menu bars and the catalog, and the chapter catalog panel. Each inflate
 * inflates its layout against parent without attaching, so the root gets parent's layout params.
 * When attach is true it then calls addView itself, which appends the root as the last child. The
 * constructor then finds each view by id in that root, and a missing id throws.
 */
package com.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvalix.lib.comic.ui.CatalogView
import com.belvalix.lib.comic.ui.ComicReaderView
import android.widget.TextView
import com.welbeno.reader.R

/* Bindings of the comic reader's layouts (written here as the binding compiler is not run). */

/** view_comic_reader: the page list. */
class ReaderBinding(val root: View) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    companion object {
        // Inflates with attachToRoot false, so the returned root is the layout itself and not
        // parent. With attach false the caller must add the view itself, or the page list never
        // shows.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ReaderBinding(inflater.inflate(R.layout.view_comic_reader, parent, false).also { if (attach) parent.addView(it) })
    }
}

/** view_comic_container: the reader, its menu bars and the catalog. */
class ViewComicContainerBinding(val root: View) {
    /**
     * The reader view from the comic library; the buttons below drive it through the screen's own
     * code.
     */
    val readerView: ComicReaderView = root.findViewById(R.id.reader_view)
    /**
     * The whole menu overlay, which holds the top and bottom bars, so the screen can show or hide
     * the menu in one step.
     */
    val lytMenu: View = root.findViewById(R.id.lyt_menu)
    val lytTop: View = root.findViewById(R.id.lyt_top)
    val lytBottom: View = root.findViewById(R.id.lyt_bottom)
    val lytDownload: View = root.findViewById(R.id.lyt_download)
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val btnFavor: View = root.findViewById(R.id.btn_favor)
    val btnShare: View = root.findViewById(R.id.btn_share)
    val btnPrev: View = root.findViewById(R.id.btn_prev)
    val btnNext: View = root.findViewById(R.id.btn_next)
    val btnCatalog: View = root.findViewById(R.id.btn_catalog)
    val btnDownload: View = root.findViewById(R.id.btn_download)
    val btnSetting: View = root.findViewById(R.id.btn_setting)
    val btnComment: View = root.findViewById(R.id.btn_comment)
    val btnReport: View = root.findViewById(R.id.btn_report)
    /**
     * The catalog panel inside the container. ViewComicCatalogBinding is the separate binding for
     * that panel's inner layout.
     */
    val catalogView: CatalogView = root.findViewById(R.id.catalog_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ViewComicContainerBinding(inflater.inflate(R.layout.view_comic_container, parent, false).also { if (attach) parent.addView(it) })
    }
}

/** view_comic_catalog: the chapter list panel. */
class ViewComicCatalogBinding(val root: View) {
    /**
     * lytContent and lytDetail are separate blocks of the panel, so each can be shown or sized on
     * its own.
     */
    val lytContent: View = root.findViewById(R.id.lyt_content)
    val lytDetail: View = root.findViewById(R.id.lyt_detail)
    val btnSort: View = root.findViewById(R.id.btn_sort)
    val rvChapter: RecyclerView = root.findViewById(R.id.rv_chapter)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ViewComicCatalogBinding(inflater.inflate(R.layout.view_comic_catalog, parent, false).also { if (attach) parent.addView(it) })
    }
}
