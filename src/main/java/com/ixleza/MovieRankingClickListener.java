/*
 * Handles clicks on the movie ranking screen, with the index choosing the behaviour. Index 0
 * closes the screen. Any other index reloads data with the flag true, unlike the false passed by
 * MovieRankingAction.
 */
package com.ixleza;

import android.view.View;

import com.milanix.novel.video.ui.discover.MovieRankingActivity;

public final class MovieRankingClickListener implements View.OnClickListener {
    public final MovieRankingActivity activity;
    public final int index;

    public MovieRankingClickListener(MovieRankingActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MovieRankingActivity activity = this.activity;
        switch (index) {
            case 0: {
                activity.finish();
                return;
            }
            default: {
                activity.loadData(true);
                return;
            }
        }
    }
}
