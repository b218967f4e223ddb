/*
 * Handles the outcome of loading the comment list of a BookCommentsActivity: mode 0 takes a
 * Throwable and any other mode a XuSimpleResult holding a CommentList. The refresh flag given at
 * construction decides whether the shared RetryCounter and the activity's state view are updated.
 * A successful result pages the adapter and records which comments and replies are liked or
 * deletable in the activity's four stores, keyed by id.
 */
package com.mivavan;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.adapter.CommentListAdapter;
import com.milanix.novel.comic.data.CommentItem;
import com.milanix.novel.comic.data.CommentList;
import com.milanix.novel.comic.data.CommentReply;
import com.milanix.novel.comic.ui.comment.BookCommentsActivity;
import com.c.data.XuSimpleResult;
import kotlin.Unit;
import com.helper.RetryCounter;
import com.quateren.StateView;
import com.store.CommentDeleteStore;
import com.store.CommentLikeStore;
import com.store.ReplyDeleteStore;
import com.store.ReplyLikeStore;

import java.util.ArrayList;

public final class BookCommentsResultHandler implements Function1 {
    public final int mode;
    public final boolean refresh;
    public final BookCommentsActivity activity;

    public BookCommentsResultHandler(boolean refresh, BookCommentsActivity activity, int mode) {
        this.mode = mode;
        this.refresh = refresh;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        Object unit = Unit.INSTANCE;
        boolean refresh = this.refresh;
        BookCommentsActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    Throwable error = (Throwable) o;
                    Intrinsics.checkNotNullParameter(error, "it");
                    if (refresh) {
                        // Only refresh errors touch the counter and the state view, but the retry
                        // is set for every error; code 5 of BookCommentsActionHandler reloads with
                        // true.
                        RetryCounter.count++;
                        ((StateView) activity.stateView.getValue()).showError();
                    }
                    activity.setRetry(new BookCommentsActionHandler(activity, 5));
                    return unit;
                }
            default:
                {
                    XuSimpleResult result = (XuSimpleResult) o;
                    Intrinsics.checkNotNullParameter(result, "it");
                    if (refresh) {
                        // Any refresh response, successful or not, resets the counter to 0; only a
                        // failed one shows the error state and installs retry code 2, which also
                        // reloads with true.
                        RetryCounter.count = 0;
                        boolean success = result.isSuccess();
                        kotlin.Lazy stateView = activity.stateView;
                        if (success) {
                            ((StateView) stateView.getValue()).showContent();
                        } else {
                            ((StateView) stateView.getValue()).showError();
                            activity.setRetry(new BookCommentsActionHandler(activity, 2));
                        }
                    }
                    // A failed result that is not a refresh changes nothing.
                    if (result.isSuccess()) {
                        CommentListAdapter adapter = activity.adapter;
                        // An empty next string marks the last page: next "" passes false as the
                        // second setItems argument, and any non-empty next passes true.
                        adapter.setPage(((CommentList) result.getData()).getNext());
                        adapter.setItems(((CommentList) result.getData()).getItems(),
                                ((CommentList) result.getData()).getNext().length() > 0, refresh);
                        for (CommentItem item : ((CommentList) result.getData()).getItems()) {
                            // The stores only receive TRUE entries, and ids whose flag is false
                            // are never removed, so entries from earlier pages remain.
                            if (item.getHasLike()) {
                                ((CommentLikeStore) activity.commentLikes.getValue()).put(item.getId(), Boolean.TRUE);
                            }
                            if (item.getCanDeleteX()) {
                                ((CommentDeleteStore) activity.commentDeletable.getValue()).put(item.getId(), Boolean.TRUE);
                            }
                        }
                        Iterable items = ((CommentList) result.getData()).getItems();
                        // Replies from every comment on the page are first gathered into one list
                        // and then marked the same way in the reply stores.
                        ArrayList list = new ArrayList<>();
                        for (CommentItem item : (Iterable<CommentItem>) items) {
                            kotlin.collections.CollectionsKt.addAll(list, item.getReplies());
                        }
                        for (CommentReply reply : (ArrayList<CommentReply>) list) {
                            if (reply.getHasLike()) {
                                ((ReplyLikeStore) activity.replyLikes.getValue()).put(reply.getId(), Boolean.TRUE);
                            }
                            if (reply.getCanDeleteX()) {
                                ((ReplyDeleteStore) activity.replyDeletable.getValue()).put(reply.getId(), Boolean.TRUE);
                            }
                        }
                    }
                    return unit;
                }
        }
    }
}
