/*
 * Handles loading results for a CommentDetailActivity: mode 0 takes a XuSimpleResult with the full
 * CommentDetail, mode 1 a Throwable, and any other mode a XuSimplePage of further replies. On a
 * refresh the shared RetryCounter and the activity's state view are updated, and a retry from
 * CommentDetailActionHandler may be installed. Successful results page the adapter and hand the
 * replies to bindReplies, and the detail result also binds the comment header, toolbar title and
 * comic card.
 */
package com.mivavan;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.adapter.CommentListAdapter;
import com.milanix.novel.comic.R;
import com.milanix.novel.comic.data.CommentDetail;
import com.milanix.novel.comic.data.CommentItem;
import com.milanix.novel.comic.ui.comment.CommentDetailActivity;
import com.milanix.novel.comic.ui.comment.CommentDetailView;
import com.binder.CommentDetailBinder;
import com.c.data.XuSimplePage;
import com.c.data.XuSimpleResult;
import kotlin.Unit;
import com.click.ViewDebouncer;
import com.action.CommentNavigateAction;
import com.helper.RetryCounter;
import com.quateren.StateView;
import com.milanix.novel.config.AppUtils;

import java.util.Arrays;

public final class CommentDetailLoadHandler implements Function1 {
    public final int mode;
    public final CommentDetailActivity activity;
    public final boolean refresh;

    /**
     * This constructor always sets mode 2, so invoke takes the page path; the three-argument
     * constructor lets the caller pick the mode.
     */
    public CommentDetailLoadHandler(CommentDetailActivity activity, boolean refresh) {
        mode = 2;
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final Object invoke(Object p) {
        Object unit = Unit.INSTANCE;
        CommentDetailActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                {
                    XuSimpleResult result = (XuSimpleResult) p;
                    Intrinsics.checkNotNullParameter(result, "it");
                    // Any refresh response resets the counter; a failed one shows the error state
                    // and installs retry index 1, which reloads with true.
                    if (refresh) {
                        RetryCounter.count = 0;
                        boolean isSuccess = result.isSuccess();
                        kotlin.Lazy stateView = activity.stateView;
                        if (isSuccess) {
                            ((StateView) stateView.getValue()).showContent();
                        } else {
                            ((StateView) stateView.getValue()).showError();
                            activity.setRetry(new CommentDetailActionHandler(activity, 1));
                        }
                    }
                    if (result.isSuccess()) {
                        CommentListAdapter commentListAdapter = activity.adapter;
                        CommentDetailView commentDetailView = activity.getBinding().detailView;
                        CommentItem comment = ((CommentDetail) result.getData()).getComment();
                        Intrinsics.checkNotNullParameter(comment, "item");
                        CommentDetailBinder commentDetailBinder = commentDetailView.binder;
                        commentDetailBinder.bind(comment);
                        // The like view's selected state follows the comment's hasLike flag.
                        commentDetailBinder.likeView.setSelected(comment.getHasLike());
                        // With zero replies the title is left unchanged; with 12 replies, the
                        // format string receives 12 as its only argument.
                        if (((CommentDetail) result.getData()).getComment().getReplyCount() > 0) {
                            activity.getBinding().toolbar.setTitle(String.format(AppUtils.getString(activity, R.string.book_title_reply_count),
                                    Arrays.copyOf(new Object[]{Integer.valueOf(((CommentDetail) result.getData())
                                    .getComment().getReplyCount())}, 1)));
                        }
                        // The comic card gets a click handler only when the comic id is non-empty;
                        // id "42" gives the path comic/detail?comicId=42, which is passed to
                        // ViewDebouncer.onClick along with 1000L.
                        if (((CommentDetail) result.getData()).getComic().getId().length() > 0) {
                            String path = "comic/detail?comicId=" + ((CommentDetail) result.getData()).getComic().getId();
                            ViewDebouncer.onClick(activity.getBinding().comicCard, 1000L, new CommentNavigateAction(activity, 4, path));
                        }
                        // An empty next string ends paging by passing false as the second setItems
                        // argument.
                        commentListAdapter.setPage(((CommentDetail) result.getData()).getNext());
                        commentListAdapter.setItems(((CommentDetail) result.getData()).getReplies(),
                                ((CommentDetail) result.getData()).getNext().length() > 0, refresh);
                        activity.bindReplies(((CommentDetail) result.getData()).getReplies());
                    }
                    return unit;
                }
            case 1:
                {
                    Throwable error = (Throwable) p;
                    Intrinsics.checkNotNullParameter(error, "it");
                    if (refresh) {
                        // Only refresh errors change the counter and the state view, but every
                        // error installs retry index 2.
                        RetryCounter.count++;
                        ((StateView) activity.stateView.getValue()).showError();
                    }
                    activity.setRetry(new CommentDetailActionHandler(activity, 2));
                    return unit;
                }
            default:
                {
                    XuSimplePage page = (XuSimplePage) p;
                    Intrinsics.checkNotNullParameter(page, "it");
                    // An unsuccessful page changes neither the state view nor the retry.
                    if (page.isSuccess()) {
                        CommentListAdapter commentListAdapter = activity.adapter;
                        commentListAdapter.setPage(page.getData().getNext());
                        commentListAdapter.setItems(page.getData().getItems(), page.getData().getNext().length() > 0, refresh);
                        activity.bindReplies(page.getData().getItems());
                    }
                    return unit;
                }
        }
    }

    public CommentDetailLoadHandler(boolean refresh, CommentDetailActivity activity, int mode) {
        this.mode = mode;
        this.refresh = refresh;
        this.activity = activity;
    }
}
