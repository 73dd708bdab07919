package com.rentetia.qingliu.core.base.fragment;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;

/**
 * <pre>
 * 文件名: FragmentInjector
 * 为 BaseMvpFragment 绑定 Presenter（同包才能写 presenter 字段）
 * </pre>
 */
public final class FragmentInjector {
    public static <P extends BasePresenter2> void inject(BaseMvpFragment<P> fragment, P presenter) {
        fragment.presenter = presenter;
    }
}
