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
}
