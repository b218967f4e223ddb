/*
 * Shows loading, empty, error and content states for an activity by placing a StateLayout inside a
 * FrameLayout container. The container is supplied through LazySupplier(this, 13). Loading, empty
 * and error each find or create the StateLayout and pass it to the presenter's showState with 1, 3
 * and 2. showContent only searches for an existing StateLayout and calls it directly, so it never
 * creates one.
 */
package com.quateren;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.app.ComponentActivity;

import com.cb.v;
import com.common.ui.state.StateLayout;
import kotlin.jvm.internal.Intrinsics;
import com.supply.LazySupplier;

public final class ActivityStateView implements StateView {
    public final ComponentActivity activity;
    public final v container;
    public final CommentListLoader presenter;

    public ActivityStateView(ComponentActivity activity, CommentListLoader presenter) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.activity = activity;
        this.presenter = presenter;
        // container comes from com.ub.a.T over LazySupplier with id 13, built with this view;
        // getContainer reads it through getValue.
        this.container = com.ub.a.T(new LazySupplier(this, 13));
    }

    @Override
    public final void showError() {
        StateLayout findOrCreateStateLayout = findOrCreateStateLayout();
        this.presenter.showState(findOrCreateStateLayout, 2);
    }

    @Override
    public final void showEmpty() {
        StateLayout findOrCreateStateLayout = findOrCreateStateLayout();
        this.presenter.showState(findOrCreateStateLayout, 3);
    }

    @Override
    public final CommentListLoader getPresenter() {
        return this.presenter;
    }

    @Override
    public final void showLoading() {
        StateLayout findOrCreateStateLayout = findOrCreateStateLayout();
        this.presenter.showState(findOrCreateStateLayout, 1);
    }

    @Override
    public final void showContent() {
        // Unlike LayoutStateView, content goes to the StateLayout's own showContent rather than to
        // the presenter's showState with 0.
        ViewGroup group = getContainer();
        int index = 0;
        StateLayout stateLayout;
        while (true) {
            if (index >= group.getChildCount()) {
                stateLayout = null;
                break;
            }
            View child = group.getChildAt(index);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            if (child instanceof StateLayout) {
                stateLayout = (StateLayout) child;
                break;
            }
            index++;
        }
        // If no StateLayout exists yet there is nothing to switch, so the call does nothing.
        if (stateLayout != null) {
            stateLayout.showContent();
        }
    }

    /**
     * Returns the first StateLayout among the container's direct children. A new one is made only
     * when the search finds none, and later calls find and reuse it.
     */
    public final StateLayout findOrCreateStateLayout() {
        ViewGroup group = getContainer();
        int index = 0;
        StateLayout stateLayout;
        while (true) {
            if (index >= group.getChildCount()) {
                stateLayout = null;
                break;
            }
            View child = group.getChildAt(index);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            if (child instanceof StateLayout) {
                stateLayout = (StateLayout) child;
                break;
            }
            index++;
        }
        if (stateLayout == null) {
            // No state layout yet: wrap the first child of the container in a new one.
            Context context = getContainer().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            StateLayout stateLayout2 = new StateLayout(context);
            // Needs the container to have at least one child; an empty container makes the
            // not-null check throw.
            View childAt = getContainer().getChildAt(0);
            Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(...)");
            stateLayout2.setContent(childAt);
            // The new layout is appended after the existing children and fills the container,
            // because -1 is MATCH_PARENT for both width and height.
            getContainer().addView(stateLayout2, new ViewGroup.LayoutParams(-1, -1));
            return stateLayout2;
        }
        return stateLayout;
    }

    public final FrameLayout getContainer() {
        Object value = this.container.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        // The cast fails if the supplier produced anything other than a FrameLayout.
        return (FrameLayout) value;
    }
}
