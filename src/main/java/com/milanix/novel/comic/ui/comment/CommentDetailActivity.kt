/*
 * Shows a single comment in a header view above a paged list of its replies, and lets the user
 * reply, like and delete. A refresh loads the comment's detail; later pages ask for replies with
 * the adapter's page token. The handlers feed rows back through bindReplies, which records each
 * reply's like and delete flags before rebinding. Likes and deletes go through the shared
 * likeComment and deleteComment helpers.
 */
package com.milanix.novel.comic.ui.comment

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.Y3.BundleArgument
import com.adapter.CommentListAdapter
import com.api.BookCommentApi
import com.binding.CommentDetailBinding
import com.c.data.LineItem
import com.core.ui.arch.XuArchActivity
import com.core.ui.arch.viewBinding
import com.itemtype.ItemViewType
import com.lib.rv.itemtype.ItemHolder
import com.locator.ServiceLocator
import com.milanix.novel.comic.R
import com.milanix.novel.comic.data.CommentReply
import com.milanix.novel.comic.data.ReplyEvent
import com.milanix.novel.video.ui.comment.ReplyView
import com.mivavan.CommentDetailActionHandler
import com.mivavan.CommentDetailClickListener
import com.mivavan.CommentDetailFactory
import com.mivavan.CommentDetailLoadHandler
import com.quateren.StateView
import com.request.ApiResultHelper
import com.store.ReplyDeleteStore
import com.store.ReplyLikeStore

/** A comment and its replies (route book/comment/detail?commentId=): reply to it or to a reply, like, and delete one's own replies. */
class CommentDetailActivity : XuArchActivity(R.layout.activity_comment_detail) {
    val binding by viewBinding<CommentDetailBinding>()
    /**
     * Taken from the route arguments and empty when absent. It names the comment for the detail
     * request, the reply pages, the header's like and a reply with no target.
     */
    private val commentId by BundleArgument("")
    private val api get() = ServiceLocator.get(BookCommentApi::class.java)

    @JvmField val replyDialog = lazy(CommentDetailFactory(this, 0))
    @JvmField val stateView = lazy(CommentDetailFactory(this, 1))
    /**
     * Created with the activity; bindReplies fills them and bindReply reads them for each row.
     */
    private val replyLikes = ReplyLikeStore()
    private val replyDeletable = ReplyDeleteStore()
    @JvmField val adapter = CommentListAdapter(object : ItemViewType(CommentReply::class.java) {
        override fun createView(parent: ViewGroup) = ReplyView(parent.context)
        override fun bind(holder: ItemHolder, data: Any) = bindReply(holder.itemView as ReplyView, data as CommentReply)
    })

    override fun initView() {
        binding.toolbar.setNavigationOnClickListener(CommentDetailClickListener(this, 0))
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        adapter.setOnLoadMore { CommentDetailFactory(this, 2).invoke() }
        (stateView.value as StateView).presenter.retryListener = CommentDetailClickListener(this, 1)
        binding.detailView.binder.actions.reply.setOnClickListener { CommentDetailActionHandler(this, 5).invoke(it) }
        // The like result is shown on the tapped view itself, through its selected state.
        binding.detailView.binder.likeView.setOnClickListener { likeComment(commentId) { liked -> it.isSelected = liked } }
    }

    /**
     * Any loadData call reloads from the top, so a delete fetches the comment and its first
     * replies again.
     */
    override fun loadData(refresh: Boolean) = reload(true)

    /** Loads the comment and its first replies (refresh), or the next page of replies. */
    fun reload(refresh: Boolean) {
        if (refresh) {
            adapter.setPage("")
            (stateView.value as StateView).showLoading()
            // A refresh asks for the comment by its id; the reply pages after it ask with the
            // adapter's current token.
            ApiResultHelper.observe(api.detail(commentId), this, CommentDetailLoadHandler(true, this, 0)).onError = CommentDetailLoadHandler(true, this, 1)
        } else {
            ApiResultHelper.observe(api.replies(commentId, adapter.currentPage), this, CommentDetailLoadHandler(this, false)).onError = CommentDetailActionHandler(this, 0)
        }
    }

    fun setRetry(retry: ((LineItem) -> Any?)?) = (stateView.value as StateView).presenter.setRetry(retry)

    /** Keeps the like and delete flags of the replies shown. */
    fun bindReplies(replies: List<*>) {
        // Only true flags are written, and entries that are not a CommentReply are skipped.
        replies.filterIsInstance<CommentReply>().forEach {
            if (it.hasLike) replyLikes.put(it.id, true)
            if (it.canDeleteX) replyDeletable.put(it.id, true)
        }
        // Rebinds every row, so bindReply reads the new flags for each visible reply.
        adapter.notifyDataSetChanged()
    }

    private fun bindReply(view: ReplyView, reply: CommentReply) {
        view.text.show(reply.nickname, reply.content)
        replyLikes.bind(view, reply.id)
        replyDeletable.bind(view, reply.id)
        view.actions.reply.setOnClickListener { CommentDetailActionHandler(this, 6).invoke(ReplyEvent(reply.id, reply.nickname)) }
        view.actions.like.setOnClickListener { likeComment(reply.id) { replyLikes.set(view, reply.id, it) } }
        view.actions.delete.setOnClickListener { deleteComment(reply.id) }
    }

    fun postReply(text: String, replyId: String) {
        // An empty replyId means the comment itself: postReply(text, "") sends reply(commentId,
        // text), while a reply's id answers that reply.
        ApiResultHelper.observe(api.reply(replyId.ifEmpty { commentId }, text), this, CommentDetailActionHandler(this, 3)).onError = CommentDetailActionHandler(this, 4)
    }

    class ReplySubmitListener(private val activity: CommentDetailActivity) : (String, String) -> Unit {
        override fun invoke(text: String, replyId: String) = activity.postReply(text, replyId)
    }
}
