/*
 * Switches a single-content page among StateView states. bindStateView keeps the StateView and
 * looks up the empty label in state 2's view and the retry label in state 1's view. The
 * PageStateView methods then select state 3 for loading, 0 for content and 1 for error.
 * bindStateView must run before every other method.
 */
package com.rentetia.qingliu.ui.base.view;

import android.view.View;
import android.widget.TextView;

import com.rentetia.qingliu.ui.R;
import com.rentetia.qingliu.ui.widgets.StateView;

public class StateController implements PageStateView {
    private StateView stateView;
    private TextView emptyText;
    private TextView retryText;

    /**
     * Throws when the error view had no tv_retry or when bindStateView has not run yet.
     */
    public void setRetryListener(View.OnClickListener liStener) {
        if (retryText == null) {
            throw new NullPointerException("error view is need retry button");
        }
        retryText.setOnClickListener(liStener);
    }

    public void bindStateView(StateView stateView) {
        if (stateView == null) {
            throw new NullPointerException("stateView is not null");
        }
        this.stateView = stateView;
        // 2: 空页面
        View emptyView = this.stateView.getView(2);
        if (emptyView != null) {
            emptyText = emptyView.findViewById(R.id.tv_empty);
        }

        // 1: 错误页面
        View errorView = this.stateView.getView(1);
        if (errorView != null) {
            retryText = errorView.findViewById(R.id.tv_retry);
        }
    }

    /**
     * A missing empty label is skipped silently.
     */
    public void setEmptyListener(View.OnClickListener liStener) {
        if (emptyText != null) {
            emptyText.setOnClickListener(liStener);
        }
    }

    @Override
    public void showLoading() {
        stateView.setViewState(3);
    }

    @Override
    public void showContent() {
        stateView.setViewState(0);
    }

    @Override
    public void showError() {
        stateView.setViewState(1);
    }
}
