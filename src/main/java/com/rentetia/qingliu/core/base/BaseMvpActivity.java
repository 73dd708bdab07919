/*
 * Adds a presenter to BaseActivity. After the base onCreate, injectComponent receives the app
 * component so the subclass can set presenter, and onDestroy detaches and clears it.
 */
package com.rentetia.qingliu.core.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.core.base.mvp.BaseView;
import com.rentetia.qingliu.core.di.AppComponent;

public abstract class BaseMvpActivity<P extends BasePresenter2> extends BaseActivity implements BaseView {
    protected P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate has already called handleExtras and initView, so presenter is
        // still null inside both of them.
        injectComponent(BaseApp.getAppComponent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    /**
     * 注入当前组件
     *
     * @param appComponent appComponent
     */
    protected abstract void injectComponent(AppComponent appComponent);
}
