package com.ixleza

import android.content.DialogInterface
import com.c.data.SimpleData
import com.milanix.novel.video.data.VideoSearchHistory
import com.milanix.novel.video.ui.discover.MovieSearchActivity

/** The movie search's clear-history confirm (0): the kept words and the list are emptied. */
class MovieSearchDialogListener(private val activity: MovieSearchActivity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        VideoSearchHistoryStore.setVideoSearchHistory(VideoSearchHistory())
        MovieSearchResultHandler(activity, 0).invoke(SimpleData())
        activity.historyAdapter.setItems(emptyList())
    }
}
