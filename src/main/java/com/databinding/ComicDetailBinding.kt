/*
 * Holds the comic detail screen's views: the collapsing app bar, the back bar, the tabs with their
 * ViewPager2 pages, and the favour, score, share, start and comment controls. Each is found once
 * by id in the given root, and a missing id throws at construction.
 */
package com.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.milanix.novel.comic.R

/** Binding of activity_comic_detail (written here as the binding compiler is not run). */
class ComicDetailBinding(val root: View) {
    val appBarContent: AppBarLayout = root.findViewById(R.id.app_bar_content)
    /**
     * Typed as a Toolbar despite its name, so the screen can attach navigation and a menu to it.
     */
    val ivBgBack: Toolbar = root.findViewById(R.id.iv_bg_back)
    val tabLayout: TabLayout = root.findViewById(R.id.tab_layout)
    val vpContainer: ViewPager2 = root.findViewById(R.id.vp_container)
    val lytFavor: View = root.findViewById(R.id.lyt_favor)
    val txtScore: TextView = root.findViewById(R.id.txt_score)
    /**
     * A Button, so the screen can set the favour label as text.
     */
    val btnFavor: Button = root.findViewById(R.id.btn_favor)
    val btnShare: View = root.findViewById(R.id.btn_share)
    val btnStart: View = root.findViewById(R.id.btn_start)
    val lytComment: View = root.findViewById(R.id.lyt_comment)

    companion object {
        @JvmStatic
        fun bind(root: View) = ComicDetailBinding(root)
    }
}
