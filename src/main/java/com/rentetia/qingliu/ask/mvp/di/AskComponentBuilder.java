/*
 * Collects the app component and the list and collect views through chained setters; build returns
 * the same object. inject then creates a list presenter and a collect presenter over the app
 * component's HTTP service and writes them into AskFragment. Every setter must run before inject:
 * a missing app component throws NullPointerException there, and a missing view is passed on as
 * null. Each inject call creates new presenters.
 */
package com.rentetia.qingliu.ask.mvp.di;

import com.rentetia.qingliu.ask.mvp.contract.AskCollectContract;
import com.rentetia.qingliu.ask.mvp.contract.AskListContract;
import com.rentetia.qingliu.ask.mvp.presenter.AskCollectPresenter;
import com.rentetia.qingliu.ask.mvp.presenter.AskListPresenter;
import com.rentetia.qingliu.ask.mvp.ui.fragment.AskFragment;
import com.rentetia.qingliu.ask.mvp.ui.fragment.AskPresenterInjector;
import com.rentetia.qingliu.core.base.fragment.FragmentInjector;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.fragment.RecyclerPresenterBinder;

/**
 * 提问列表页的组件（同一个对象既是 Builder 也是组件）：给 AskFragment 建列表和收藏两个 Presenter
 */
public final class AskComponentBuilder {
    /**
     * These fields are read only inside inject, so changing them later does not affect presenters
     * already made.
     */
    private AppComponent appComponent;
    private AskListContract.AskFavoriteView askListView;
    private AskCollectContract.AskCollectView collectView;

    public static AskComponentBuilder builder() {
        return new AskComponentBuilder();
    }

    public AskComponentBuilder appComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        return this;
    }

    public AskComponentBuilder askListView(AskListContract.AskFavoriteView askListView) {
        this.askListView = askListView;
        return this;
    }

    public AskComponentBuilder collectView(AskCollectContract.AskCollectView collectView) {
        this.collectView = collectView;
        return this;
    }

    public AskComponentBuilder build() {
        return this;
    }

    /**
     * The list presenter goes into both presenter fields, so the base fragment detaches the one in
     * use.
     */
    public void inject(AskFragment fragment) {
        AskListPresenter presenter = new AskListPresenter(askListView, appComponent.getHttpService());
        FragmentInjector.inject(fragment, presenter);
        RecyclerPresenterBinder.bindPresenter(fragment, presenter);
        // The collect presenter goes through AskPresenterInjector and is not placed in either base
        // presenter field.
        AskPresenterInjector.inject(fragment, new AskCollectPresenter(collectView, appComponent.getHttpService()));
    }
}
