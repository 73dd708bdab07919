package com.rentetia.qingliu.ui.base.fragment;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;

/**
 * Binder that binds presenter to the fragment.
 */
public final class RecyclerPresenterBinder<P extends BasePresenter2, T> {
    /**
     * Bind presenter to fragment.
     */
    public static <P extends BasePresenter2, T> void bindPresenter(final BaseRecyclerFragment<P, T> fragment, final P presenter) {
        // Works because this class is in the same package as BaseRecyclerFragment. Any presenter
        // already set is replaced.
        fragment.presenter = presenter;
    }
}
