/*
 * Gives a fragment a loading, empty and error page layer on top of its MVP base. onViewCreated
 * registers three shared layouts in the view with id state_view and binds that view to a
 * StateController. It wires a click on the error page to loadData and a click on the empty page to
 * onReload, then starts the first load. Subclasses implement loadData and switch pages through
 * showLoading, showContent and showError, which all forward to the same controller.
 */
package com.rentetia.qingliu.ui.base.fragment;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.core.base.fragment.BaseMvpFragment;
import com.rentetia.qingliu.ui.R;
import com.rentetia.qingliu.ui.base.view.PageStateView;
import com.rentetia.qingliu.ui.base.view.StateController;
import com.rentetia.qingliu.ui.widgets.StateView;

public abstract class BaseStateFragment<P extends BasePresenter2> extends BaseMvpFragment<P>
        implements PageStateView {
    /**
     * Created on first use by getStateController; go through that method so binding, listeners and
     * show calls all reach one instance.
     */
    private StateController stateController;

    protected abstract void loadData();

    protected StateView stateView;

    /**
     * Assigned from outside by FragmentPresenterSetter.setPresenter, which writes this field
     * directly from the same package.
     */
    protected P presenter;

    @Override
    public void showLoading() {
        getStateController().showLoading();
    }

    @Override
    public void showContent() {
        getStateController().showContent();
    }

    @Override
    public void showError() {
        getStateController().showError();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView comes from the base class; its layout must contain state_view, or findViewById
        // returns null and the next call throws NullPointerException.
        stateView = rootView.findViewById(R.id.state_view);
        // state keys: 3 = loading, 2 = empty, 1 = error
        stateView.addStateLayout(getLoadingLayoutId(), 3);
        stateView.addStateLayout(getEmptyLayoutId(), 2);
        stateView.addStateLayout(getErrorLayoutId(), 1);
        Log.d("123456+",stateView.getStateLayout(1)+"");
        // The view is bound and both listeners are set before loadData runs, so a showLoading or
        // showError issued during the first load reaches a bound controller.
        getStateController().bindStateView(stateView);
        getStateController().setRetryListener(this::onErrorViewClick);
        getStateController().setEmptyListener(this::onEmptyViewClick);
        loadData();
    }

    /**
     * An empty page goes to the onReload hook, while an error page retries loadData directly.
     */
    private void onEmptyViewClick(View v) {
        onReload();
    }

    private void onErrorViewClick(View v) {
        loadData();

    }

    /**
     * Does nothing by default, so a click on the empty page has no effect unless a subclass
     * overrides this.
     */
    protected void onReload() {

    }

    @LayoutRes
    private int getLoadingLayoutId() {
        return R.layout.layout_common_loading;
    }

    @LayoutRes
    private int getEmptyLayoutId() {
        return R.layout.layout_common_empty;
    }

    @LayoutRes
    private int getErrorLayoutId() {
        return R.layout.layout_common_error;
    }

    /**
     * Lazy creation lets the show methods work before onViewCreated without a null check at each
     * call site.
     */
    private StateController getStateController() {
        if (stateController == null) {
            stateController = new StateController();
        }
        return stateController;
    }
}
