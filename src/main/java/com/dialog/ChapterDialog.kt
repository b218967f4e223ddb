/*
 * Builds a fresh unlock dialog on each show and stores the chapter, plus the checkbox state on
 * confirm only, so that onConfirm can read them back through chapter and byAds.
 */
package com.dialog

import android.app.Activity
import android.app.AlertDialog
import android.widget.CheckBox
import com.milanix.novel.comic.R
import com.milanix.novel.comic.data.ComicChapter

/** Asks to unlock a locked chapter (by gold, or by ads when byAds is checked): onConfirm or onCancel. */
class ChapterDialog(private val activity: Activity, private val onConfirm: () -> Any?, private val onCancel: () -> Any?) {
    var chapter = ComicChapter()
        private set
    /**
     * Set only when confirm is tapped; the byAds passed to show only presets the checkbox, and
     * cancel keeps the previous value.
     */
    var byAds = false
        private set
    var dialog: AlertDialog? = null
        private set

    fun show(chapter: ComicChapter, byAds: Boolean) {
        this.chapter = chapter
        val adsSwitch = CheckBox(activity).apply {
            setText(R.string.comic_unlock_by_ads)
            isChecked = byAds
        }
        dialog = AlertDialog.Builder(activity)
            .setTitle(chapter.title)
            .setMessage(activity.getString(R.string.comic_unlock_message, chapter.price))
            .setView(adsSwitch)
            .setPositiveButton(R.string.comic_unlock) { _, _ -> this.byAds = adsSwitch.isChecked; onConfirm() }
            .setNegativeButton(R.string.common_cancel) { _, _ -> onCancel() }
            .show()
    }
}
