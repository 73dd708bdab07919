/*
 * Extends BaseFragment with MVP plumbing. onCreate hands any arguments to initArguments.
 * onCreateView binds the layout through the parent, builds a loading dialog, then calls
 * injectComponent with the app component so subclasses can set presenter. onDestroy detaches the
 * presenter and drops it.
 */
package com.rentetia.qingliu.core.base.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentetia.qingliu.core.base.BaseApp;
import com.rentetia.qingliu.core.base.mvp.BasePresenter2;
import com.rentetia.qingliu.core.base.mvp.BaseView;
import com.rentetia.qingliu.core.di.AppComponent;

/**
 * MVP Fragment 基类：布局加载、绑定后注入组件，销毁时解除 Presenter
 */
public abstract class BaseMvpFragment<P extends BasePresenter2> extends BaseFragment implements BaseView {
    protected P presenter;
    protected Dialog loadingHud;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initArguments(getArguments());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("加载中");
        loadingHud = dialog;
        // Runs after binding, so injected code may use bound views; it runs on every onCreateView,
        // so a recreated view gets a fresh presenter.
        injectComponent(BaseApp.getAppComponent());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers subclasses that never set a presenter in injectComponent.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    /**
     * 处理 Fragment 的参数，在 onCreate 中调用
     */
    protected void initArguments(@NonNull Bundle bundle) {
    }

    /**
     * 注入当前组件
     */
    protected void injectComponent(AppComponent appComponent) {
    }
}
