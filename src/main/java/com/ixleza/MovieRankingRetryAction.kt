package com.ixleza

import com.milanix.novel.video.ui.discover.MovieRankingActivity

/** The movie ranking's retry after a failed first load (1: the server refused, 2: no answer): loads it again. */
class MovieRankingRetryAction(private val activity: MovieRankingActivity, private val kind: Int) : () -> Unit {
    override fun invoke() = activity.loadData(true)
}
