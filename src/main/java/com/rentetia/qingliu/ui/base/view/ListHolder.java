/*
 * Assembles the widgets of a paged list screen and wires them together. Builder setters attach the
 * RecyclerView, adapter, refresh layout and StateView. build() installs whichever load-more footer
 * and refresh header were enabled, looks up the empty and retry labels, and returns a ListHolder
 * that ListController.bindHolder reads. Builder calls depend on order: setRecyclerView must come
 * before setLayoutManager, setAdapter and setBackgroundRes; setContext and setRefreshLayout must
 * come before setBackgroundRes; and setStateView must come before build.
 */
package com.rentetia.qingliu.ui.base.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rentetia.qingliu.ui.R;
import com.rentetia.qingliu.ui.widgets.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ListHolder<D> {
    private StateView stateView;
    private BaseQuickAdapter<D, BaseViewHolder> adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyText;
    private TextView retryText;

    /**
     * Copies the builder's references as they stand when build() runs, so later builder calls do
     * not reach this holder.
     */
    private ListHolder(Builder<D> builder) {
        this.stateView = builder.stateView;
        this.adapter = builder.adapter;
        this.refreshLayout = builder.refreshLayout;
        this.recyclerView = builder.recyclerView;
        this.emptyText = builder.emptyText;
        this.retryText = builder.retryText;
    }

    public StateView getStateView() {
        return stateView;
    }

    public BaseQuickAdapter<D, BaseViewHolder> getAdapter() {
        return adapter;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public TextView getEmptyText() {
        return emptyText;
    }

    public TextView getRetryText() {
        return retryText;
    }

    /**
     * Setters that receive a RecyclerView, adapter or layout manager act on the views at once,
     * while load-more and refresh wiring waits for build().
     */
    public static class Builder<D> {
        private StateView stateView;
        /**
         * Decides whether build() attaches the adapter's load-more footer and listener; false
         * unless setLoadMoreEnabled(true) is called.
         */
        private boolean hasLoadMore;
        /**
         * Decides whether build() installs a refresh header and listener on refreshLayout; false
         * unless setRefreshEnabled(true) is called.
         */
        private boolean hasRefresh;
        private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener;
        private BaseQuickAdapter<D, BaseViewHolder> adapter;
        private SmartRefreshLayout refreshLayout;
        private OnRefreshListener refreshListener;
        private RecyclerView recyclerView;
        private LoadMoreView loadMoreView;
        private TextView emptyText;
        private TextView retryText;
        private RefreshHeader refreshHeader;
        private Context context;

        /**
         * Loads the drawable resource once for each view, so context, recyclerView and
         * refreshLayout must already be set or this throws NullPointerException.
         */
        public Builder<D> setBackgroundRes(@DrawableRes int res) {
            recyclerView.setBackground(context.getResources().getDrawable(res));
            refreshLayout.setBackground(context.getResources().getDrawable(res));
            return this;
        }

        public Builder<D> setContext(Context context) {
            if (context == null) {
                throw new NullPointerException("init is require context,so is not null");
            }
            this.context = context;
            return this;
        }

        /**
         * Applied to recyclerView directly, so setRecyclerView must have run first.
         */
        public Builder<D> setLayoutManager(@NonNull RecyclerView.LayoutManager layoutManager) {
            if (layoutManager == null) {
                throw new NullPointerException("this strategy layoutManager is not null");
            }
            recyclerView.setLayoutManager(layoutManager);
            return this;
        }

        public Builder<D> setRecyclerView(@NonNull RecyclerView recyclerView) {
            if (recyclerView == null) {
                throw new NullPointerException("this strategy recyclerView is not null");
            }
            this.recyclerView = recyclerView;
            // A fixed size lets the RecyclerView skip re-measuring itself when only the adapter
            // contents change.
            this.recyclerView.setHasFixedSize(true);
            this.recyclerView.setItemAnimator(new DefaultItemAnimator());
            return this;
        }

        public Builder<D> setStateView(@NonNull StateView stateView) {
            if (stateView == null) {
                throw new NullPointerException("this strategy stateView is not null");
            }
            this.stateView = stateView;
            return this;
        }

        public Builder<D> setLoadMoreListener(@NonNull BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener) {
            if (requestLoadMoreListener == null) {
                throw new NullPointerException("this strategy requestLoadMoreListener is not null");
            }
            this.loadMoreListener = requestLoadMoreListener;
            return this;
        }

        public Builder<D> setAdapter(@NonNull BaseQuickAdapter<D, BaseViewHolder> adapter) {
            if (adapter == null) {
                throw new NullPointerException("this strategy adapter is not null");
            }
            this.adapter = adapter;
            // Attaches the adapter at once, which needs setRecyclerView to have run.
            recyclerView.setAdapter(this.adapter);
            return this;
        }

        public Builder<D> setRefreshLayout(@NonNull SmartRefreshLayout refreshLayout) {
            if (refreshLayout == null) {
                throw new NullPointerException("this strategy refreshLayout is not null");
            }
            this.refreshLayout = refreshLayout;
            return this;
        }


        public Builder<D> setRefreshListener(@NonNull OnRefreshListener refreshListener) {
            if (refreshListener == null) {
                throw new NullPointerException("this strategy refreshListener is not null");
            }
            this.refreshListener = refreshListener;
            return this;
        }

        public Builder<D> setLoadMoreEnabled(boolean hasLoadMore) {
            this.hasLoadMore = hasLoadMore;
            return this;
        }

        /**
         * With load-more enabled this needs an adapter and a recyclerView. With refresh enabled it
         * needs a refreshLayout, plus a context for the default header. A stateView is always
         * required.
         */
        public ListHolder<D> build() {
            if (hasLoadMore) {
                if (loadMoreView == null) {
                    loadMoreView = new SimpleLoadMoreView();
                }
                adapter.setLoadMoreView(loadMoreView);
                // The adapter reports reaching the end of this RecyclerView to loadMoreListener.
                adapter.setOnLoadMoreListener(loadMoreListener, recyclerView);
            }

            if (hasRefresh) {
                if (refreshHeader == null) {
                    // The default header hides the last-refresh time and uses a 14sp title;
                    // building it needs the context from setContext.
                    refreshHeader = new ClassicsHeader(context);
                    ((ClassicsHeader) refreshHeader).setEnableLastTime(false);
                    ((ClassicsHeader) refreshHeader).setTextSizeTitle(14f);
                }
                refreshLayout.setRefreshHeader(refreshHeader);
                // The refresh layout's own load-more is turned off, leaving paging to the adapter
                // footer set up above.
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setOnRefreshListener(refreshListener);
            }

            // 2: 空页面
            View emptyView = stateView.getView(2);
            // The empty state may have no view; then emptyText stays null and
            // ListController.setEmptyListener does nothing.
            if (emptyView != null) {
                emptyText = emptyView.findViewById(R.id.tv_empty);
            }

            // 1: 错误页面
            View errorView = stateView.getView(1);
            if (errorView != null) {
                // If the error view lacks tv_retry, retryText stays null and
                // ListController.setRetryListener throws.
                retryText = errorView.findViewById(R.id.tv_retry);
            }
            return new ListHolder<>(this);
        }

        /**
         * Only stores the flag, which build() reads, so it can be set at any point before build().
         */
        public Builder<D> setRefreshEnabled(boolean hasRefresh) {
            this.hasRefresh = hasRefresh;
            return this;
        }
    }
}
