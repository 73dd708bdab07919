package com.rentetia.qingliu.core.base;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;

/**
 * <pre>
 * 文件名: PresenterBinder
 * 为 BaseMvpActivity 绑定 Presenter
 * </pre>
 */
public final class PresenterBinder<P extends BasePresenter2> {
    /**
     * Sets the protected presenter field directly; this only compiles because the class shares
     * BaseMvpActivity's package.
     */
    public static <P extends BasePresenter2> void bindPresenter(BaseMvpActivity<P> activity, P presenter) {
        activity.presenter = presenter;
    }
}
