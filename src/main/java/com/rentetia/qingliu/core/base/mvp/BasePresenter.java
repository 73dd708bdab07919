/*
 * Holds the view and an optional service factory, and gathers request subscriptions in a
 * CompositeDisposable. detachView clears it, which disposes every request added so far.
 * addSubscription is the same as addDisposable.
 */
package com.rentetia.qingliu.core.base.mvp;

import com.rentetia.qingliu.core.http.ServiceFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter 基类：持有 View 和接口工厂，收集请求的 Disposable，detachView 时一并取消
 */
public abstract class BasePresenter<V> implements BasePresenter2 {
    private final V view;
    private final ServiceFactory serviceFactory;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V view) {
        this(view, null);
    }

    public BasePresenter(V view, ServiceFactory serviceFactory) {
        this.view = view;
        this.serviceFactory = serviceFactory;
    }

    protected V getView() {
        return view;
    }

    protected ServiceFactory getServiceFactory() {
        return serviceFactory;
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    protected void addSubscription(Disposable disposable) {
        addDisposable(disposable);
    }

    @Override
    public void detachView() {
        // clear, unlike dispose, leaves the composite usable, so requests added after detaching
        // are still accepted.
        disposables.clear();
    }
}
