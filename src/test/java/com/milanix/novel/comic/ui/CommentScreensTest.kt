/*
 * Robolectric tests for the book comment screens: writing, replying, liking and deleting comments,
 * the rule that only the author deletes, the detail screen with paged replies, and a failed load.
 * Tests set up users with signIn and data through BookCommentApi from ServiceLocator, calling
 * ServerApp directly, then open screens by route and poll with await. After every test the server
 * stops and RetryCounter.count returns to 0, because the failed-load test checks that count
 * exactly.
 */
package com.milanix.novel.comic.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ServiceAdapter
import com.api.BookCommentApi
import com.user.UserService
import com.garvorio.CommentPopupDialog
import com.garvorio.ReplyPopupDialog
import com.helper.RetryCounter
import com.locator.ServiceLocator
import com.milanix.novel.comic.data.CommentItem
import com.milanix.novel.comic.data.CommentReply
import com.milanix.novel.comic.ui.comment.BookCommentsActivity
import com.milanix.novel.comic.ui.comment.CommentDetailActivity
import com.milanix.novel.video.ui.comment.CommentItemView
import com.milanix.novel.video.ui.comment.ReplyView
import com.quateren.LayoutStateView
import com.router.RouteCall
import com.router.RouteRequest
import com.router.Router
import com.session.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.ServerApp
import start.await
import start.openRoute
import start.signIn

@RunWith(RobolectricTestRunner::class)
@Config(application = ServerApp::class)
class CommentScreensTest {
    @After
    fun stopServer() {
        ServerApp.stopServer()
        RetryCounter.count = 0
    }

    /**
     * Looked up in ServiceLocator on each access rather than stored in a field.
     */
    private val api get() = ServiceLocator.get(BookCommentApi::class.java)

    /**
     * Reading stateView.value creates the state view if needed; the message is its layout's second
     * child, and the result is null when that child is not a TextView, which the tests treat as no
     * message shown.
     */
    private fun stateText(stateView: Lazy<Any?>) = ((stateView.value as LayoutStateView).layout.getChildAt(1) as? TextView)?.text?.toString()

    /** The row at index of list, made and bound as the list shows it. */
    private fun row(list: RecyclerView, index: Int): View {
        val adapter = list.adapter as ServiceAdapter
        return adapter.createViewHolder(list, adapter.getItemViewType(index)).also { adapter.bindViewHolder(it, index) }.itemView
    }

    /**
     * Waits on the screen adapter's CommentItem rows until the predicate holds.
     */
    private fun comments(screen: BookCommentsActivity, until: (List<CommentItem>) -> Boolean) =
        await { screen.adapter.items.filterIsInstance<CommentItem>().takeIf(until) }

    @Test
    fun aBooksCommentsAreWrittenRepliedToLikedAndDeleted() {
        signIn()
        val screen = openRoute("book/comments?bookId=b1") as BookCommentsActivity
        // A book with no comments shows "Nothing found" once the "Loading…" text is gone.
        assertEquals("Nothing found", await { stateText(screen.stateView)?.takeIf { it != "Loading…" } })

        // A blank comment is not sent; a written one shows.
        screen.binding.btnComment.performClick()
        val input = screen.commentDialog.value as CommentPopupDialog
        input.input.setText("  ")
        input.sendButton.performClick()
        assertEquals("Write something first", ShadowToast.getTextOfLatestToast())
        input.input.setText("Nice book")
        input.sendButton.performClick()
        assertEquals(listOf("Nice book"), comments(screen) { it.isNotEmpty() }.map { it.content })
        // After a send succeeds, the state view shows no message and the input dialog is closed.
        assertEquals(listOf(null, false), listOf(stateText(screen.stateView), input.isShowing))
        // Only one post reached the server, so the blank comment was never sent.
        assertEquals(1, ServerApp.server.requests.count { it == "POST book/comment" })

        // A reply from the row's button shows under the comment once the list reloads.
        val view = row(screen.binding.list, 0) as CommentItemView
        view.actions.reply.performClick()
        val reply = screen.replyDialog.value as ReplyPopupDialog
        reply.input.setText("Thanks")
        reply.sendButton.performClick()
        // The wait ends once the single comment carries a reply, which it has only after the list
        // reloads.
        val replied = comments(screen) { it.single().replies.isNotEmpty() }.single()
        assertEquals("Thanks", replied.replies.single().content)

        // Like, then take it back; the user's own comment shows its delete button.
        val again = row(screen.binding.list, 0) as CommentItemView
        assertEquals(View.VISIBLE, again.actions.delete.visibility)
        again.actions.like.performClick()
        await { again.actions.like.isSelected.takeIf { it } }
        again.actions.like.performClick()
        await { (!again.actions.like.isSelected).takeIf { it } }
        again.actions.delete.performClick()
        // Deleting the only comment puts the empty state back.
        assertEquals("Nothing found", await { stateText(screen.stateView)?.takeIf { it == "Nothing found" } })
    }

    @Test
    fun onlyTheAuthorMayDelete() {
        // signIn returns the signed-in user, kept here so the author can be restored later.
        val author = signIn()
        val comment = api.postComment("b1", "Mine").execute().getOrThrow().data!!
        val reply = api.reply(comment.id, "Also mine").execute().getOrThrow().data!!
        assertTrue(comment.canDeleteX && reply.canDeleteX)

        // A second signIn switches the session to another user.
        signIn()
        val other = api.comments("b1", "").execute().getOrThrow().data!!.items.single()
        assertFalse(other.canDeleteX || other.replies.single().canDeleteX)
        val refused = api.delete(comment.id).execute().getOrThrow()
        // The server refuses a delete by anyone else with code 3 and a message.
        assertEquals(listOf(3, "only the author may delete it"), listOf(refused.code, refused.msg))
        val screen = openRoute("book/comments?bookId=b1") as BookCommentsActivity
        comments(screen) { it.isNotEmpty() }
        val view = row(screen.binding.list, 0) as CommentItemView
        assertEquals(View.GONE, view.actions.delete.visibility)
        // Another user's reply row cannot be long-pressed.
        assertFalse(view.replyViews.getChildAt(0).isLongClickable)

        UserSession.setUser(author)
        assertTrue(api.delete(reply.id).execute().getOrThrow().isSuccess)
        // The author can delete the reply, leaving the comment with none.
        assertEquals(emptyList<CommentReply>(), api.comments("b1", "").execute().getOrThrow().data!!.items.single().replies)
    }

    @Test
    fun aCommentsDetailShowsItsRepliesAndTakesNewOnes() {
        signIn()
        val comment = api.postComment("c1", "On a comic").execute().getOrThrow().data!!
        // Twelve replies are more than the first page of 10 holds.
        repeat(12) { api.reply(comment.id, "Reply $it").execute() }
        val opened = mutableListOf<String>()
        Router.handlers["comic/detail"] = object : RouteCall {
            override fun call(request: RouteRequest) { opened.add(request.uri.toString()) }
        }
        val screen = openRoute("book/comment/detail?commentId=${comment.id}") as CommentDetailActivity
        fun replies(count: Int) = await { screen.adapter.items.filterIsInstance<CommentReply>().takeIf { it.size >= count } }
        assertEquals(10, replies(10).size)
        assertEquals("12 replies", screen.binding.toolbar.title.toString())
        // Scrolling to position 9, the last row of the first page, loads the remaining 2.
        screen.binding.list.scrollToPosition(9)
        assertEquals(12, replies(12).size)
        // The comment was posted on c1, so its card opens that comic's detail.
        screen.binding.comicCard.performClick()
        assertEquals(listOf("comic/detail?comicId=c1"), opened)

        // A reply to the comment goes first; a reply's own buttons like and delete it.
        screen.binding.detailView.binder.actions.reply.performClick()
        (screen.replyDialog.value as ReplyPopupDialog).run { input.setText("Newest"); sendButton.performClick() }
        // The new reply goes before the 12 older ones.
        assertEquals("Newest", replies(13).first().content)
        // Row 1 holds "Reply 11", the item after "Newest", so deleting it leaves "Newest" first.
        val first = row(screen.binding.list, 1) as ReplyView
        assertEquals(View.VISIBLE, first.actions.delete.visibility)
        first.actions.like.performClick()
        await { first.actions.like.isSelected.takeIf { it } }
        first.actions.delete.performClick()
        val left = await { screen.adapter.items.filterIsInstance<CommentReply>().takeIf { it.isNotEmpty() && it.none { r -> r.content == "Reply 11" } } }
        assertEquals("Newest", left.first().content)
        Router.handlers.remove("comic/detail")
    }

    @Test
    fun aFailedLoadShowsTheErrorWithARetry() {
        // The server is stopped before the screen opens, so the first load fails.
        ServerApp.server.stop()
        val screen = openRoute("book/comments?bookId=b1") as BookCommentsActivity
        assertEquals("No network: tap to retry", await { stateText(screen.stateView)?.takeIf { it != "Loading…" } })
        // The counter shows that a single retry attempt was counted after the failure.
        assertEquals(1, RetryCounter.count)
        assertTrue((screen.stateView.value as LayoutStateView).presenter.onRetry != null)
    }
}
