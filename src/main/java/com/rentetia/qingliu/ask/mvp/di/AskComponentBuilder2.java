/*
 * Collects the app component and the detail and collect views through chained setters; build
 * returns the same object. inject then creates a detail presenter and a collect presenter over the
 * app component's HTTP service and writes them into AskDetailActivity. Every setter must run
 * before inject: a missing app component throws NullPointerException there, and a missing view is
 * passed on as null. Each inject call creates new presenters.
 */
package com.rentetia.qingliu.ask.mvp.di;

import com.rentetia.qingliu.ask.mvp.contract.AskCollectContract;
import com.rentetia.qingliu.ask.mvp.contract.AskDetailContract;
import com.rentetia.qingliu.ask.mvp.presenter.AskCollectPresenter;
import com.rentetia.qingliu.ask.mvp.presenter.AskDetailPresenter;
import com.rentetia.qingliu.ask.mvp.ui.activity.AskDetailActivity;
import com.rentetia.qingliu.ask.mvp.ui.activity.AskDetailPresenterBinder;
import com.rentetia.qingliu.core.base.PresenterBinder;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.activity.ActivityPresenterSetter;

/**
 * 提问详情页的组件（同一个对象既是 Builder 也是组件）：给 AskDetailActivity 建详情和收藏两个 Presenter
 */
public final class AskComponentBuilder2 {
    /**
     * These fields are read only inside inject, so changing them later does not affect presenters
     * already made.
     */
    private AppComponent appComponent;
    private AskDetailContract.View2 detailView;
    private AskCollectContract.AskCollectView collectView;

    public static AskComponentBuilder2 builder() {
        return new AskComponentBuilder2();
    }

    public AskComponentBuilder2 appComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        return this;
    }

    public AskComponentBuilder2 detailView(AskDetailContract.View2 detailView) {
        this.detailView = detailView;
        return this;
    }

    public AskComponentBuilder2 collectView(AskCollectContract.AskCollectView collectView) {
        this.collectView = collectView;
        return this;
    }

    public AskComponentBuilder2 build() {
        return this;
    }

    /**
     * The detail presenter goes into both presenter fields, so the base activity detaches the one
     * in use.
     */
    public void inject(AskDetailActivity activity) {
        AskDetailPresenter presenter = new AskDetailPresenter(detailView, appComponent.getHttpService());
        PresenterBinder.bindPresenter(activity, presenter);
        ActivityPresenterSetter.setPresenter(activity, presenter);
        // The collect presenter goes through AskDetailPresenterBinder and is not placed in either
        // base presenter field.
        AskDetailPresenterBinder.injectPresenter(activity, new AskCollectPresenter(collectView, appComponent.getHttpService()));
    }
}
