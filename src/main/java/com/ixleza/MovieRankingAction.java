/*
 * Supplies two deferred actions for the movie ranking screen, chosen by index. Index 0 wraps the
 * screen's content view in a comment-list loader and returns that result. Any other index reloads
 * data with the flag false and returns Unit.
 */
package com.ixleza;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.milanix.novel.video.ui.discover.MovieRankingActivity;

public final class MovieRankingAction implements Function0 {
    public final MovieRankingActivity activity;
    public final int index;

    public MovieRankingAction(MovieRankingActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The activity reference is held strongly for as long as this action object lives.
        MovieRankingActivity activity = this.activity;
        switch (index) {
            case 0: {
                return new com.quateren.CommentListLoader(0).wrap(activity.getBinding().content);
            }
            default: {
                activity.loadData(false);
                return Unit.INSTANCE;
            }
        }
    }
}
