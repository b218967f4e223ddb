/*
 * Routes the four state calls for one fixed StateLayout to the presenter's showState: 0 for
 * content, 1 for loading, 2 for error and 3 for empty. Unlike ActivityStateView, it never searches
 * for or creates a layout.
 */
package com.quateren;

import com.common.ui.state.StateLayout;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutStateView implements StateView {
    /**
     * Set at construction and never replaced, so every state call targets this same layout.
     */
    public final StateLayout layout;
    public final CommentListLoader presenter;

    public LayoutStateView(StateLayout layout, CommentListLoader presenter) {
        Intrinsics.checkNotNullParameter(layout, "layout");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.layout = layout;
        this.presenter = presenter;
    }

    @Override
    public final void showError() {
        StateLayout stateLayout = this.layout;
        this.presenter.showState(stateLayout, 2);
    }

    @Override
    public final void showEmpty() {
        StateLayout stateLayout = this.layout;
        this.presenter.showState(stateLayout, 3);
    }

    @Override
    public final CommentListLoader getPresenter() {
        return this.presenter;
    }

    @Override
    public final void showLoading() {
        StateLayout stateLayout = this.layout;
        this.presenter.showState(stateLayout, 1);
    }

    @Override
    public final void showContent() {
        StateLayout stateLayout = this.layout;
        this.presenter.showState(stateLayout, 0);
    }
}
