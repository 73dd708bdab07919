/*
 * Drives a paged list screen from a presenter. bindHolder copies the state view, adapter, refresh
 * layout, RecyclerView and the empty and retry labels out of a built ListHolder. Each
 * PagedListView callback then updates the adapter, ends a running pull-to-refresh where one may be
 * active, and switches the StateView. bindHolder must run before any other method, because every
 * field starts null.
 */
package com.rentetia.qingliu.ui.base.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rentetia.qingliu.ui.widgets.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ListController<D> implements PagedListView<D> {

    private StateView stateView;
    private BaseQuickAdapter<D, BaseViewHolder> adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyText;
    private TextView retryText;

    public void showLoading() {
        stateView.setViewState(3);
    }

    /**
     * Throws when the bound error view had no retry label, so call this only after bindHolder and
     * with an error layout that contains one.
     */
    public void setRetryListener(View.OnClickListener listener) {
        if (retryText == null) {
            throw new NullPointerException("error view is need retry button");
        }
        retryText.setOnClickListener(listener);
    }

    public void bindHolder(ListHolder<D> holder) {
        this.stateView = holder.getStateView();
        this.adapter = holder.getAdapter();
        this.refreshLayout = holder.getRefreshLayout();
        this.recyclerView = holder.getRecyclerView();
        this.emptyText = holder.getEmptyText();
        this.retryText = holder.getRetryText();
    }

    /**
     * Unlike setRetryListener, a missing empty label is skipped silently.
     */
    public void setEmptyListener(View.OnClickListener liStener) {
        if (emptyText != null) {
            emptyText.setOnClickListener(liStener);
        }
    }

    @Override
    public void refreshData(List<D> d) {
        adapter.setNewData(d);
        // Turns load-more off when the first page does not fill the RecyclerView, so a short list
        // does not keep asking for a next page.
        adapter.disableLoadMoreIfNotFullPage(recyclerView);
        refreshLayout.finishRefresh();
        stateView.setViewState(0);
    }

    @Override
    public void appendData(List<D> d) {
        adapter.addData(d);
        adapter.loadMoreComplete();
        stateView.setViewState(0);
    }

    @Override
    public void showEmpty() {
        // Turns load-more back on, since disableLoadMoreIfNotFullPage in refreshData may have
        // switched it off.
        adapter.setEnableLoadMore(true);
        refreshLayout.finishRefresh();
        stateView.setViewState(2);
    }

    @Override
    public void showError() {
        adapter.setEnableLoadMore(true);
        // Passing false ends the refresh as unsuccessful rather than successful.
        refreshLayout.finishRefresh(false);
        stateView.setViewState(1);
    }

    @Override
    public void loadMoreFailed() {
        adapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        adapter.loadMoreEnd(true);
    }
}
