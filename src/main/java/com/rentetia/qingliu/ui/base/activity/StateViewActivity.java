/*
 * Base activity for a single page that switches between loading, empty, error and content states
 * through a StateView. onCreate registers the three shared state layouts, binds them to one lazily
 * created StateController and calls the subclass's loadData. showLoading, showContent and
 * showError then forward to that controller. The retry listener reruns loadData, and the empty
 * listener goes to onReload. The activity layout must contain R.id.state_view.
 */
package com.rentetia.qingliu.ui.base.activity;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.rentetia.qingliu.core.base.BaseMvpActivity;
import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.ui.R;
import com.rentetia.qingliu.ui.base.view.PageStateView;
import com.rentetia.qingliu.ui.base.view.StateController;
import com.rentetia.qingliu.ui.widgets.StateView;

public abstract class StateViewActivity<P extends BasePresenter2> extends BaseMvpActivity<P> implements PageStateView {
    private StateController stateHelper;
    protected StateView stateView;
    protected P presenter2;

    /**
     * Lazily creates the one StateController, so the state methods never see null.
     */
    private StateController showEmpty() {
        if (stateHelper == null) {
            stateHelper = new StateController();
        }
        return stateHelper;
    }

    /**
     * Empty listener target; onReload is a no-op unless overridden.
     */
    private void onErrorClicked(View view) {
        onReload();
    }

    protected void onReload() {
    }

    @LayoutRes
    private int getErrorLayoutId() {
        return R.layout.layout_common_error;
    }

    /**
     * Retry listener target: runs loadData again.
     */
    private void onEmptyClicked(View view) {
        loadData();
    }

    @LayoutRes
    private int getEmptyLayoutId() {
        return R.layout.layout_common_empty;
    }

    @LayoutRes
    private int getLoadingLayoutId() {
        return R.layout.layout_common_loading;
    }

    protected abstract void loadData();

    @Override
    public void showLoading() {
        showEmpty().showLoading();
    }

    @Override
    public void showContent() {
        showEmpty().showContent();
    }

    @Override
    public void showError() {
        showEmpty().showError();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the content already set, so it follows super.onCreate; without a state_view view
        // the next line throws a NullPointerException.
        stateView = findViewById(R.id.state_view);
        // state codes: 3 loading, 2 empty, 1 error
        stateView.addStateLayout(getLoadingLayoutId(), 3);
        stateView.addStateLayout(getEmptyLayoutId(), 2);
        stateView.addStateLayout(getErrorLayoutId(), 1);
        showEmpty().bindStateView(stateView);
        showEmpty().setRetryListener(this::onEmptyClicked);
        showEmpty().setEmptyListener(this::onErrorClicked);
        // Called last, once the controller and both listeners are in place.
        loadData();
    }
}
