/*
 * Collects the app component and one list view through chained setters; build returns the same
 * object. inject creates a list presenter over the app component's HTTP service for the given
 * fragment. A missing app component makes inject throw NullPointerException.
 */
package com.rentetia.qingliu.ask.mvp.di;

import com.rentetia.qingliu.ask.mvp.contract.AskListContract;
import com.rentetia.qingliu.ask.mvp.presenter.AskListPresenter;
import com.rentetia.qingliu.ask.protocol.AskResp;
import com.rentetia.qingliu.core.base.fragment.FragmentInjector;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.fragment.BaseRecyclerFragment;
import com.rentetia.qingliu.ui.base.fragment.RecyclerPresenterBinder;

/**
 * 我的提问两个列表（已回答、待回答）的组件（同一个对象既是 Builder 也是组件）
 */
public final class FragmentComponentBuilder {
    private AppComponent appComponent;
    private AskListContract.AskFavoriteView view;

    public static FragmentComponentBuilder builder() {
        return new FragmentComponentBuilder();
    }

    public FragmentComponentBuilder appComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        return this;
    }

    public FragmentComponentBuilder view(AskListContract.AskFavoriteView view) {
        this.view = view;
        return this;
    }

    public FragmentComponentBuilder build() {
        return this;
    }

    /**
     * Takes any recycler fragment typed on AskListPresenter and AskResp, so both lists use it. The
     * same presenter instance goes into the MVP base field and into the recycler base binding.
     */
    public void inject(BaseRecyclerFragment<AskListPresenter, AskResp> fragment) {
        AskListPresenter presenter = new AskListPresenter(view, appComponent.getHttpService());
        FragmentInjector.inject(fragment, presenter);
        RecyclerPresenterBinder.bindPresenter(fragment, presenter);
    }
}
