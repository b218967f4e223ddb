package com.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.milanix.novel.comic.R
import com.milanix.novel.comic.ui.detail.ComicDetailActivity
import com.quateren.CommentListLoader

/** The comic detail's pages, one per title: 0 the comic, 1 its comments. */
class ComicDetailTabs(activity: FragmentActivity, private val titles: List<String>, private val kind: Int) : FragmentStateAdapter(activity) {
    override fun getItemCount() = titles.size

    override fun createFragment(position: Int): Fragment = ComicDetailPage().apply { arguments = Bundle().apply { putInt("page", position) } }
}

/** A page of the comic detail: the list of the screen's adapter for it. */
class ComicDetailPage : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val screen = requireActivity() as ComicDetailActivity
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = (if (requireArguments().getInt("page") == 0) screen.recommendTabAdapter else screen.commentListAdapter) as RecyclerView.Adapter<*>
        }
    }
}

/** The comment list presenter's hooks: 16 is told of each state shown, 17 gives the empty state's text. */
class PresenterCallbacks(private val presenter: CommentListLoader, private val kind: Int) : (Int) -> Any? {
    override fun invoke(state: Int): Any? = when (kind) {
        16 -> com.milanix.novel.config.AppUtils.log("comments state $state")
        else -> if (state == 3) R.string.comment_none else null
    }
}
