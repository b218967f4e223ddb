package com.quateren;

/**
 * A screen that switches between content, loading, error and empty states.
 */
public interface StateView {
    CommentListLoader getPresenter();

    void showContent();

    void showEmpty();

    void showError();

    void showLoading();

    /** The presenter, whose onRetry a tap on the error or empty state runs. */
    default CommentListLoader config() {
        return getPresenter();
    }

    /** The same presenter, whose retryListener a tap on the error or empty state runs. */
    default CommentListLoader stateLayout() {
        return getPresenter();
    }

    static StateView of(androidx.core.app.ComponentActivity activity) {
        return new ActivityStateView(activity, new CommentListLoader(0));
    }
}
