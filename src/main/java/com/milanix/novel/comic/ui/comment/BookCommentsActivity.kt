/*
 * Shows one work's comments as a paged list and lets the user post, reply, like and delete.
 * initView wires the toolbar, the write button, the load-more hook and the retry listener, and
 * registers an EmptyStateObserver so the state view follows the row count. reload fetches a page
 * by bookId and the adapter's page token, and the result and error handlers take over from there.
 * Each row is bound by bindComment, which applies the like and delete stores and wires its buttons
 * to the shared likeComment and deleteComment helpers; a successful delete reloads from the first
 * page.
 */
package com.milanix.novel.comic.ui.comment

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Y3.BundleArgument
import com.adapter.CommentListAdapter
import com.alvovia.EventBusKt
import com.api.BookCommentApi
import com.binding.BookCommentsBinding
import com.c.data.LineItem
import com.core.ui.arch.XuArchActivity
import com.core.ui.arch.viewBinding
import com.itemtype.ItemViewType
import com.lib.rv.itemtype.ItemHolder
import com.locator.ServiceLocator
import com.milanix.novel.comic.R
import com.milanix.novel.comic.data.CommentItem
import com.milanix.novel.comic.data.ReplyEvent
import com.milanix.novel.video.ui.comment.CommentItemView
import com.mivavan.BookCommentsActionHandler
import com.mivavan.BookCommentsClickListener
import com.mivavan.BookCommentsFactory
import com.mivavan.BookCommentsResultHandler
import com.quateren.StateView
import com.request.ApiResultHelper
import com.router.Router
import com.store.CommentDeleteStore
import com.store.CommentLikeStore
import com.store.ReplyDeleteStore
import com.store.ReplyLikeStore
import com.toast.ToastHelper

/** A work's comments (route book/comments?bookId=): page by page, with empty and error states; write, reply, like, and delete one's own. */
class BookCommentsActivity : XuArchActivity(R.layout.activity_book_comments) {
    val binding by viewBinding<BookCommentsBinding>()
    /**
     * Read from the launching arguments; it is an empty string when the route gives no bookId, and
     * it is sent to the API as it is.
     */
    private val bookId by BundleArgument("")
    /**
     * Looked up on every access, so each call goes through ServiceLocator rather than through a
     * kept reference.
     */
    private val api get() = ServiceLocator.get(BookCommentApi::class.java)

    /**
     * These three are built on first use by BookCommentsFactory and told apart only by the index
     * passed in.
     */
    @JvmField val commentDialog = lazy(BookCommentsFactory(this, 1))
    @JvmField val replyDialog = lazy(BookCommentsFactory(this, 2))
    @JvmField val stateView = lazy(BookCommentsFactory(this, 3))
    /**
     * The like and delete stores are created on first use and hold per-id flags that bindComment
     * applies to each row and reply view.
     */
    @JvmField val commentLikes = lazy { CommentLikeStore() }
    @JvmField val commentDeletable = lazy { CommentDeleteStore() }
    @JvmField val replyLikes = lazy { ReplyLikeStore() }
    @JvmField val replyDeletable = lazy { ReplyDeleteStore() }
    /**
     * There is one view type: every row is a CommentItem shown in a CommentItemView, and the casts
     * in bind rely on that.
     */
    @JvmField val adapter = CommentListAdapter(object : ItemViewType(CommentItem::class.java) {
        override fun createView(parent: ViewGroup) = CommentItemView(parent.context)
        override fun bind(holder: ItemHolder, data: Any) = bindComment(holder.itemView as CommentItemView, data as CommentItem)
    })

    override fun initView() {
        binding.toolbar.setNavigationOnClickListener(BookCommentsClickListener(this, 0))
        binding.btnComment.setOnClickListener(BookCommentsClickListener(this, 2))
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        // Each time the adapter asks for more, paging is handed to a new BookCommentsFactory with
        // index 0.
        adapter.setOnLoadMore { BookCommentsFactory(this, 0).invoke() }
        (stateView.value as StateView).presenter.retryListener = BookCommentsClickListener(this, 1)
        // The state view is passed as a lambda, so the observer reads it at each change rather
        // than holding it.
        adapter.registerAdapterDataObserver(EmptyStateObserver(adapter) { stateView.value as StateView })
        EventBusKt.observeEvent(this, "eventUpdateReplyComic", BookCommentsActionHandler(this, 7))
    }

    /**
     * The refresh flag is not passed on, so every load through here starts again at the first
     * page, including the one after a delete.
     */
    override fun loadData(refresh: Boolean) = reload(true)

    fun reload(refresh: Boolean) {
        // A refresh sets the page token to empty, so the request below asks for the first page,
        // and the loading state shows meanwhile. Without a refresh, the adapter's current token
        // picks the next page.
        if (refresh) {
            adapter.setPage("")
            (stateView.value as StateView).showLoading()
        }
        // The same refresh flag goes to both the success handler and the error handler, so each
        // can tell a first load from a load-more.
        ApiResultHelper.observe(api.comments(bookId, adapter.currentPage), this, BookCommentsResultHandler(refresh, this, 1))
            .onError = BookCommentsResultHandler(refresh, this, 0)
    }

    /** What a tap on the error state does (null: nothing). */
    fun setRetry(retry: ((LineItem) -> Any?)?) = (stateView.value as StateView).presenter.setRetry(retry)

    private fun bindComment(view: CommentItemView, item: CommentItem) {
        // Each reply under the comment gets its own sub view. A tap starts a reply to that reply,
        // a long press deletes it, and the reply stores mark its like and delete state.
        view.showComment(item.nickname, item.content, item.replies) { sub, reply ->
            sub.setOnClickListener { BookCommentsActionHandler(this, 6).invoke(ReplyEvent(reply.id, reply.nickname)) }
            sub.setOnLongClickListener { deleteComment(reply.id); true }
            replyLikes.value.bind(sub, reply.id)
            replyDeletable.value.bind(sub, reply.id)
        }
        commentLikes.value.bind(view, item.id)
        commentDeletable.value.bind(view, item.id)
        // Listeners are set again on each bind, so a recycled view never keeps the previous
        // comment's id.
        view.actions.like.setOnClickListener { likeComment(item.id) { commentLikes.value.set(view, item.id, it) } }
        view.actions.reply.setOnClickListener { BookCommentsActionHandler(this, 6).invoke(ReplyEvent(item.id, item.nickname)) }
        view.actions.delete.setOnClickListener { deleteComment(item.id) }
        // A tap on the row itself opens this comment's detail page through the router.
        view.setOnClickListener { Router.open(this, Uri.parse("book/comment/detail?commentId=${item.id}")) }
    }

    /**
     * Success and error go to BookCommentsActionHandler with indexes 0 and 1; this method adds
     * nothing to the list itself.
     */
    fun postComment(text: String) {
        ApiResultHelper.observe(api.postComment(bookId, text), this, BookCommentsActionHandler(this, 0)).onError = BookCommentsActionHandler(this, 1)
    }

    fun postReply(text: String, replyId: String) {
        ApiResultHelper.observe(api.reply(replyId, text), this, BookCommentsActionHandler(this, 3)).onError = BookCommentsActionHandler(this, 4)
    }

    /**
     * Adapts the activity to a plain (String) -> Unit callback, so whatever takes the text needs
     * no other link to the activity.
     */
    class CommentSubmitListener(private val activity: BookCommentsActivity) : (String) -> Unit {
        override fun invoke(text: String) = activity.postComment(text)
    }

    /**
     * The second argument carries the id of the comment or reply being answered.
     */
    class ReplySubmitListener(private val activity: BookCommentsActivity) : (String, String) -> Unit {
        override fun invoke(text: String, replyId: String) = activity.postReply(text, replyId)
    }
}

/** Likes the comment or reply id (or takes the like back); onLiked gets whether it is liked now. */
fun XuArchActivity.likeComment(id: String, onLiked: (Boolean) -> Unit) {
    // The new state comes from result.data, and only a true value counts as liked, so null data
    // reports false. A failure shows the server message and never calls onLiked.
    ApiResultHelper.observe(ServiceLocator.get(BookCommentApi::class.java).like(id), this) { result ->
        if (result.isSuccess) onLiked(result.data == true) else ToastHelper.show(this, result.msg)
    }
}

/** Deletes the user's own comment or reply id, then loads the page again. */
fun XuArchActivity.deleteComment(id: String) {
    // On success the whole list is reloaded through loadData(true) instead of removing one row; on
    // failure the server message is toasted.
    ApiResultHelper.observe(ServiceLocator.get(BookCommentApi::class.java).delete(id), this) { result ->
        if (result.isSuccess) loadData(true) else ToastHelper.show(this, result.msg)
    }
}

/** Shows the empty state while the list has no rows, and the list once it has. */
class EmptyStateObserver(private val adapter: RecyclerView.Adapter<*>, private val stateView: () -> StateView) : RecyclerView.AdapterDataObserver() {
    /**
     * Example: a refresh that empties the list to 0 rows shows the empty state, and inserting a
     * first page of rows then switches to the content.
     */
    override fun onChanged() = if (adapter.itemCount == 0) stateView().showEmpty() else stateView().showContent()

    /**
     * Inserts and removals change the count, so they recheck it. Changes within rows keep the
     * count and are not overridden.
     */
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
}
