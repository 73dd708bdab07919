/*
 * Fragment form of the base list screen: a RecyclerView, a SmartRefreshLayout and a StateView
 * driven by one ListController, with paging through loadData. Views are looked up in rootView
 * during onViewCreated, the holder is built from the subclass hooks, and the first page is
 * requested at the end. Refresh and retry call loadData(true), and load-more calls
 * loadData(false). Every PagedListView method forwards to the shared controller. ivSun is bound by
 * Butter Knife but not used in this class.
 */
package com.rentetia.qingliu.ui.base.fragment;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.rentetia.qingliu.core.base.fragment.BaseMvpFragment;
import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.ui.R;
import com.rentetia.qingliu.ui.R2;
import com.rentetia.qingliu.ui.base.view.ListController;
import com.rentetia.qingliu.ui.base.view.ListHolder;
import com.rentetia.qingliu.ui.base.view.PagedListView;
import com.rentetia.qingliu.ui.widgets.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public abstract class BaseRecyclerFragment<P extends BasePresenter2, T> extends BaseMvpFragment<P>
        implements PagedListView<T>, BaseQuickAdapter.RequestLoadMoreListener,
        com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    /**
     * Shared by all view methods; created on first use through showEmpty2.
     */
    private ListController<T> dataHelper;
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;
    protected StateView stateView;
    /**
     * Bound through BaseRecyclerFragment_ViewBinding, so the layout must contain an ImageView with
     * id iv_sun or binding throws.
     */
    @BindView(R2.id.iv_sun)
    ImageView ivSun;

    /**
     * Not assigned or read in this class.
     */
    protected P presenter;

    /**
     * Returns the controller, creating it on the first call so callers never get null.
     */
    private ListController<T> showEmpty2() {
        if (dataHelper == null) {
            dataHelper = new ListController<>();
        }
        return dataHelper;
    }

    /**
     * Retry listener target: reloads the first page.
     */
    private void onEmptyClicked(View view) {
        loadData(true);
    }

    /**
     * Empty listener target; onReload is a no-op by default.
     */
    private void onErrorClicked(View view) {
        onReload();
    }

    protected void onReload() {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Load-more is switched off before page one reloads; this class never switches it back on.
        adapter.setEnableLoadMore(false);
        loadData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        loadData(false);
    }

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /**
     * true asks for the first page (view creation, refresh, retry), false for the next page.
     */
    protected abstract void loadData(boolean isInital);

    @Override
    public void refreshData(List<T> data) {
        showEmpty2().refreshData(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_recycler_container;
    }

    @Override
    public void appendData(List<T> data) {
        showEmpty2().appendData(data);
    }

    protected abstract void initView();

    @Override
    public void showEmpty() {
        showEmpty2().showEmpty();
    }

    @Override
    public void showError() {
        showEmpty2().showError();
    }

    @Override
    public void loadMoreFailed() {
        showEmpty2().loadMoreFailed();
    }

    @Override
    public void loadMoreEnd() {
        showEmpty2().loadMoreEnd();
    }

    /**
     * Returns the color resource the holder uses as background; read once in onViewCreated.
     */
    protected int showLoading() {
        return R.color.color_FFFFFF;
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    private void initViews() {
        // rootView must already hold the inflated layout, and that layout must contain these three
        // ids.
        recyclerView = rootView.findViewById(R.id.recycler_view);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        stateView = rootView.findViewById(R.id.state_view);
        // Created before initView and addHeaderView, so initView can configure it and the header
        // has an adapter to go into.
        adapter = createAdapter();
    }

    private void addHeaderView() {
        @LayoutRes int headerId = getHeaderLayoutId();
        // 0, the default from getHeaderLayoutId, means no header.
        if (headerId != 0) {
            // The parent is passed only for layout params; attachToRoot false leaves adding the
            // view to the adapter.
            View headerView = getLayoutInflater().inflate(headerId, (ViewGroup) recyclerView.getParent(),
                    false);
            adapter.addHeaderView(headerView);
            onHeaderInflated(headerView);
        }
    }

    protected int getHeaderLayoutId() {
        return 0;
    }

    protected void onHeaderInflated(View headerView) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order: views and adapter, subclass setup, header, state layouts, then the holder, which
        // needs all of them.
        initViews();
        initView();
        addHeaderView();
        // state codes: 3 loading, 2 empty, 1 error
        stateView.addStateLayout(getLoadingLayoutId(), 3);
        stateView.addStateLayout(getEmptyLayoutId(), 2);
        stateView.addStateLayout(getErrorLayoutId(), 1);
        ListHolder holder = new ListHolder.Builder<T>()
                .setContext(context)
                .setRecyclerView(recyclerView)
                .setLayoutManager(createLayoutManager())
                .setAdapter(adapter)
                .setLoadMoreEnabled(isLoadMoreEnabled())
                .setLoadMoreListener(this)
                .setRefreshLayout(refreshLayout)
                .setBackgroundRes(showLoading())
                .setRefreshListener(this)
                .setRefreshEnabled(isRefreshEnabled())
                .setStateView(stateView)
                .build();
        showEmpty2().bindHolder(holder);
        // The loading state is shown before the first request starts.
        showEmpty2().showLoading();
        showEmpty2().setEmptyListener(this::onErrorClicked);
        showEmpty2().setRetryListener(this::onEmptyClicked);
        // First page requested last, after the controller and both listeners are in place.
        loadData(true);
    }

    @LayoutRes
    private int getErrorLayoutId() {
        return R.layout.layout_common_error;
    }

    @LayoutRes
    private int getEmptyLayoutId() {
        return R.layout.layout_common_empty;
    }

    @LayoutRes
    private int getLoadingLayoutId() {
        return R.layout.layout_common_loading;
    }
}
