/*
 * Handles the callbacks on the movie search screen, with the index fixed per instance choosing
 * which one runs. The callbacks cover history results, clicks on clear, search and back,
 * suggestion results, load errors, clicks on history or suggestion items, and the recommendation
 * block. Each branch casts its argument to the expected type, so an instance must only be wired to
 * callbacks that supply that type. All results update the activity's binding, adapters or section
 * list, and every branch returns Unit.
 */
package com.ixleza;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.adapter.ServiceAdapter;
import com.milanix.novel.video.R;
import com.milanix.novel.video.data.Movie2;
import com.milanix.novel.video.data.MovieBlock;
import com.milanix.novel.video.data.MovieSection;
import com.milanix.novel.video.ui.discover.MovieSearchActivity;
import com.c.data.SimpleData;
import com.milanix.novel.config.AppUtils;
import com.c.data.Header;
import com.c.data.LineItem;
import com.c.data.XuSimpleResult;
import com.tools.DatabaseBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class MovieSearchResultHandler implements Function1 {
    public final MovieSearchActivity activity;
    public final int index;

    public MovieSearchResultHandler(MovieSearchActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Object unit = Unit.INSTANCE;
        MovieSearchActivity activity = this.activity;
        switch (index) {
            case 0: {
                SimpleData it = (SimpleData) value;
                Intrinsics.checkNotNullParameter(it, "it");
                // The hasHistory flag is always updated, but the grid and adapter are only touched
                // when history is non-empty. This means stale items remain in the adapter after
                // history becomes empty.
                activity.getBinding().setHasHistory(!((Collection) it.getData()).isEmpty());
                if (!((Collection) it.getData()).isEmpty()) {
                    // The span count is derived from half the history size. For example, 5 entries
                    // pass 2.5. With orientation 0, which is horizontal, the spans become rows.
                    int spanCount = com.ub.a.h0((((List) it.getData()).size() / 2.0f) + 0.0f);
                    activity.getBinding().historyList.setLayoutManager(new GridLayoutManager(activity, spanCount, 0, false));
                    activity.historyAdapter.setItems((List) it.getData());
                }
                return unit;
            }
            case 1: {
                View view = (View) value;
                Intrinsics.checkNotNullParameter(view, "it");
                String string = activity.getString(R.string.book_toast_clear_search);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                com.p.e dialog = DatabaseBuilder.buildDialog(activity, string);
                // The confirmation text comes from the clear-search string resource.
                // MovieSearchDialogListener with index 0 is attached to the first label and
                // DialogButtonListener(6) to the second.
                dialog.b("确定", new MovieSearchDialogListener(activity, 0));
                dialog.a("取消", new com.clicks.DialogButtonListener(6));
                dialog.c();
                return unit;
            }
            case 2: {
                View view = (View) value;
                Intrinsics.checkNotNullParameter(view, "it");
                activity.search(true);
                return unit;
            }
            case 3: {
                XuSimpleResult result = (XuSimpleResult) value;
                Intrinsics.checkNotNullParameter(result, "it");
                // A failed suggestion result leaves the previous suggestions in place.
                if (result.isSuccess()) {
                    activity.suggestAdapter.setItems((List) result.getData());
                }
                return unit;
            }
            case 4: {
                Throwable th = (Throwable) value;
                Intrinsics.checkNotNullParameter(th, "it");
                // Both error branches clear the retry action. They do not show an error state.
                activity.setRetry(null);
                return unit;
            }
            case 5: {
                Throwable th = (Throwable) value;
                Intrinsics.checkNotNullParameter(th, "it");
                activity.setRetry(null);
                return unit;
            }
            case 6: {
                LineItem item = (LineItem) value;
                Intrinsics.checkNotNullParameter(item, "it");
                // The clicked item is not read here, so search(true) must obtain the keyword from
                // the activity itself.
                activity.search(true);
                return unit;
            }
            case 7: {
                LineItem item = (LineItem) value;
                Intrinsics.checkNotNullParameter(item, "it");
                activity.search(true);
                return unit;
            }
            case 8: {
                View view = (View) value;
                Intrinsics.checkNotNullParameter(view, "it");
                CharSequence text = activity.getBinding().txtSearch.getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                // With an empty search box, the clear button closes the screen. Otherwise it only
                // empties the text.
                if (text.length() == 0) {
                    activity.finish();
                } else {
                    activity.getBinding().txtSearch.getText().clear();
                }
                return unit;
            }
            default: {
                MovieBlock movieBlock = (MovieBlock) value;
                // A null block leaves the recommendation area as it was, including its visibility.
                if (movieBlock != null) {
                    View listBlock = activity.getBinding().listBlock;
                    Intrinsics.checkNotNullExpressionValue(listBlock, "listBlock");
                    listBlock.setVisibility(0);
                    List<Movie2> movies = movieBlock.toRecommendList();
                    ArrayList arrayList = activity.sections;
                    // The existing sections list is cleared and refilled in place. sectionList is
                    // then pointed at that same list, so both fields share one object.
                    arrayList.clear();
                    String str = movieBlock.getMoreUrl();
                    Header header = new Header(AppUtils.string(activity, R.string.common_block_recommend), null, null, null, str);
                    // The section is built with type 2, a header made from the recommend title and
                    // the block's more URL, and the movie list after conversion.
                    arrayList.add(new MovieSection(2, header, com.Ic.s.g0(com.Ic.s.f0(com.Ic.s.e0(com.eb.q.G0(movies)), 4))));
                    activity.sectionList = arrayList;
                    List list = (List) arrayList;
                    if (list != null) {
                        ((ServiceAdapter) activity.recommendAdapter.getValue()).setItems(list);
                    }
                    return unit;
                }
                return unit;
            }
        }
    }
}
