package com.rentetia.qingliu.ui.base.fragment;

import com.rentetia.qingliu.core.base.mvp.BasePresenter2;

/**
 * Binder that binds presenter to the fragment.
 */
public final class FragmentPresenterSetter<P extends BasePresenter2> {
    /**
     * Bind presenter to fragment.
     */
    public static <P extends BasePresenter2> void setPresenter(final BaseStateFragment<P> fragment, final P presenter) {
        // Works because this class is in the same package as BaseStateFragment. Any presenter
        // already set is replaced.
        fragment.presenter = presenter;
    }
}
