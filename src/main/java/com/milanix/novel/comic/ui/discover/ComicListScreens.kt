package com.milanix.novel.comic.ui.discover

import androidx.appcompat.widget.Toolbar
import com.core.ui.arch.XuArchActivity

/** All comic categories and tags, on two tabs under toolbar. */
class ComicCategoryActivity : XuArchActivity() {
    val toolbar = lazy { Toolbar(this).also { setSupportActionBar(it) } }
}

/** An author's comics. */
class ComicListAuthorActivity : XuArchActivity()

/** A curated block of comics. */
class ComicListBlockActivity : XuArchActivity()
