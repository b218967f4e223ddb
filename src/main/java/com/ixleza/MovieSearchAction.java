package com.ixleza;

import com.milanix.novel.video.ui.discover.MovieSearchActivity;

/**
 * Index 0 runs search(false), while the search button and line items use search(true). Any other
 * index only sets loading to false.
 */
public final class MovieSearchAction implements com.rb.a {
    public final MovieSearchActivity activity;
    public final int index;

    public MovieSearchAction(MovieSearchActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Object unit = com.cb.H.a;
        MovieSearchActivity activity = this.activity;
        switch (index) {
            case 0: {
                activity.search(false);
                return unit;
            }
            default: {
                // Clearing loading is the only effect of this index; no search is started.
                activity.loading = false;
                return unit;
            }
        }
    }
}
