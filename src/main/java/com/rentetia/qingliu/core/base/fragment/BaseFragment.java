/*
 * Base fragment that inflates the layout named by getLayoutId without attaching it to the
 * container, binds ButterKnife views to that root, and unbinds them when the view is destroyed. It
 * keeps the attaching context and activity for subclasses. initToolbar pushes a toolbar down by
 * the status bar height.
 */
package com.rentetia.qingliu.core.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BarUtils;

/**
 * Fragment 基类：加载 getLayoutId() 的布局并绑定 ButterKnife
 */
public abstract class BaseFragment extends Fragment {
    protected Activity activity;
    protected Context context;
    protected View rootView;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so onDestroyView can release the bound views; it is null if
        // onCreateView never ran, and the unbind would then throw.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 获取布局的 R.layout 的 int 值
     */
    protected abstract int getLayoutId();

    /**
     * 标题栏下移一个状态栏的高度（父布局需支持 margin）
     */
    protected void initToolbar(View toolbar) {
        // The cast throws ClassCastException if the toolbar's parent does not give it margin
        // layout params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        params.topMargin = BarUtils.getStatusBarHeight();
        toolbar.setLayoutParams(params);
    }
}
