/*
 * Shows a ranking of movies for one type, loading pages from VideoService.movieRanking into a
 * data-bound list. loadData chooses between a first load, which resets the adapter's page and
 * shows the state view's loading, and a next page, which the list asks for through setOnLoadMore.
 * The result and error handlers are told whether the load was a first one. The state view is made
 * on first use, and setRetry installs or clears its retry action.
 */
package com.milanix.novel.video.ui.discover

import androidx.recyclerview.widget.LinearLayoutManager
import com.Y3.BundleArgument
import com.Z5.dataBindingItem
import com.adapter.CommentListAdapter
import com.binding.MovieRankingBinding
import com.core.ui.arch.XuArchActivity
import com.core.ui.arch.viewBinding
import com.ixleza.MovieRankingAction
import com.ixleza.MovieRankingClickListener
import com.ixleza.MovieRankingResultHandler
import com.locator.ServiceLocator
import com.milanix.novel.video.R
import com.milanix.novel.video.data.Movie1
import com.quateren.StateView
import com.request.ApiResultHelper
import com.video.api.VideoService

/** The movie ranking (route movie/ranking?type=): the server's movies of a ranking type, page by page; a failed first load offers a retry. */
class MovieRankingActivity : XuArchActivity(R.layout.activity_movie_ranking) {
    val binding by viewBinding<MovieRankingBinding>()
    private val type by BundleArgument("1")
    @JvmField val adapter = CommentListAdapter(dataBindingItem<Movie1>(R.layout.item_movie_ranking))
    @JvmField val stateView = lazy(MovieRankingAction(this, 0))

    /**
     * A null retry clears the presenter's onRetry; otherwise the lambda is wrapped so that its
     * result is dropped.
     */
    fun setRetry(retry: (() -> Any?)?) {
        (stateView.value as StateView).presenter.onRetry = retry?.let { { it() } }
    }

    override fun initView() {
        binding.toolbar.setNavigationOnClickListener(MovieRankingClickListener(this, 0))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnLoadMore { MovieRankingAction(this, 1).invoke() }
    }

    override fun loadData(refresh: Boolean) {
        // With refresh false and 20 movies already shown, this is a next page, so there is no
        // reset and no loading view.
        val first = refresh || adapter.items.isEmpty()
        if (first) {
            adapter.setPage("")
            (stateView.value as StateView).showLoading()
        }
        // Reads currentPage after the reset above, so a first load always asks for the reset page.
        ApiResultHelper.observe(ServiceLocator.get(VideoService::class.java).movieRanking(type, adapter.currentPage), this, MovieRankingResultHandler(first, this, 0))
            .onError = MovieRankingResultHandler(first, this, 1)
    }

    companion object {
        /** The screen's arguments, as the Java callers read them. */
        @JvmField val delegatedProperties: Array<com.zb.v> = arrayOf(com.M0.MathUtil.propertyRef(MovieRankingActivity::class.java, "type", "getType()Ljava/lang/String;", 0, com.sb.D.a))
    }
}
