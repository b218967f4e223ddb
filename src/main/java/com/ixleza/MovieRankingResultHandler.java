/*
 * Handles the outcome of a movie ranking load. Index 0 receives a result object and index 1
 * receives a thrown error. On a refresh, it switches the state view between content and error,
 * resets or increments the shared retry counter, and installs a retry action. A successful result
 * feeds the adapter with the page token and the items, and turns load-more on or off.
 */
package com.ixleza;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.milanix.novel.video.data.MovieList;
import com.milanix.novel.video.ui.discover.MovieRankingActivity;
import com.c.data.XuSimpleResult;
import com.quateren.StateView;

public final class MovieRankingResultHandler implements Function1 {
    public final MovieRankingActivity activity;
    public final int index;
    public final boolean refresh;

    public MovieRankingResultHandler(boolean refresh, MovieRankingActivity activity, int index) {
        this.index = index;
        this.refresh = refresh;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Object unit = Unit.INSTANCE;
        MovieRankingActivity activity = this.activity;
        switch (index) {
            case 0: {
                XuSimpleResult xuSimpleResult = (XuSimpleResult) value;
                Intrinsics.checkNotNullParameter(xuSimpleResult, "it");
                // Only refreshes change the full-screen state and the retry counter. Page appends
                // leave both untouched.
                if (refresh) {
                    com.B0.LogUtil.v(com.helper.RetryCounter.count, "xxx ");
                    // A refresh result that arrives resets the retry counter to zero, even when
                    // the result reports failure.
                    com.helper.RetryCounter.count = 0;
                    if (xuSimpleResult.isSuccess()) {
                        ((StateView) activity.stateView.getValue()).showContent();
                    } else {
                        ((StateView) activity.stateView.getValue()).showError();
                        // A failed refresh result installs retry action 1, while a thrown error on
                        // refresh installs action 2.
                        activity.setRetry(new MovieRankingRetryAction(activity, 1));
                    }
                }
                if (xuSimpleResult.isSuccess()) {
                    String str = ((MovieList) xuSimpleResult.getData()).getNext();
                    com.adapter.CommentListAdapter adapter = activity.adapter;
                    adapter.setPage(str);
                    Object data = xuSimpleResult.getData();
                    // An empty next token means no further page. For example, next "" gives
                    // hasMore false and disables load-more, while next "p2" keeps it on. A null
                    // next token would throw here.
                    adapter.setItems(((MovieList) data).getItems(), ((MovieList) data).getNext().length() > 0, refresh);
                    adapter.setLoadMore(((MovieList) data).getNext().length() > 0);
                    return unit;
                }
                return unit;
            }
            default: {
                Throwable th = (Throwable) value;
                Intrinsics.checkNotNullParameter(th, "it");
                if (refresh) {
                    com.B0.LogUtil.v(com.helper.RetryCounter.count, "xxx ");
                    // Each thrown error during a refresh increments the retry counter.
                    com.helper.RetryCounter.count++;
                    ((StateView) activity.stateView.getValue()).showError();
                    activity.setRetry(new MovieRankingRetryAction(activity, 2));
                    return unit;
                }
                // A thrown error on a non-refresh load only ends the load-more state and clears
                // the retry action, leaving the current content visible.
                activity.adapter.onLoadFinished(false);
                activity.setRetry(null);
                return unit;
            }
        }
    }
}
