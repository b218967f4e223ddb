/*
 * Supplies two deferred actions for the movie search screen, chosen by index. Index 0 runs a
 * search with the flag false. Any other index clears the activity's loading flag so another load
 * can start.
 */
package com.ixleza;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.milanix.novel.video.ui.discover.MovieSearchActivity;

public final class MovieSearchAction implements Function0 {
    public final MovieSearchActivity activity;
    public final int index;

    public MovieSearchAction(MovieSearchActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        MovieSearchActivity activity = this.activity;
        switch (index) {
            case 0: {
                activity.search(false);
                return unit;
            }
            default: {
                // Resetting loading here only has an effect if this branch runs after a load
                // completes. The activity decides when that is.
                activity.loading = false;
                return unit;
            }
        }
    }
}
