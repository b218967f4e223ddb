/*
 * Creates the two ad views of the movie feed for rows that build a view from a Context: home ads
 * 80 dp high and topic ads 120 dp high.
 */
package com.movieitems

import android.content.Context
import android.view.View
import com.milanix.novel.video.ui.home.MovieHomeAdView
import com.milanix.novel.video.ui.home.MovieTopicAdView

/* The views of the movie feed's view rows. */

class MovieAdHomeFactory : (Context) -> View {
    override fun invoke(context: Context): View = MovieHomeAdView(context)
}

class MovieAdTopicFactory : (Context) -> View {
    override fun invoke(context: Context): View = MovieTopicAdView(context)
}
