/*
 * Collects the app component and the submit view through chained setters; build returns the same
 * object. inject creates one submit presenter over the app component's HTTP service and binds it
 * to the activity. Both setters must run first: without the app component inject throws, and
 * without the view the presenter receives null.
 */
package com.rentetia.qingliu.ask.mvp.di;

import com.rentetia.qingliu.ask.mvp.contract.AskSubmitContract;
import com.rentetia.qingliu.ask.mvp.presenter.AskSubmitPresenter;
import com.rentetia.qingliu.ask.mvp.ui.activity.AskQuestionDetailActivity;
import com.rentetia.qingliu.core.base.PresenterBinder;
import com.rentetia.qingliu.core.di.AppComponent;

/**
 * 提交提问页的组件（同一个对象既是 Builder 也是组件）
 */
public final class DaggerAskSubmitComponent {
    private AppComponent appComponent;
    private AskSubmitContract.AskQuestionView view;

    public static DaggerAskSubmitComponent builder() {
        return new DaggerAskSubmitComponent();
    }

    public DaggerAskSubmitComponent appComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        return this;
    }

    public DaggerAskSubmitComponent view(AskSubmitContract.AskQuestionView view) {
        this.view = view;
        return this;
    }

    public DaggerAskSubmitComponent build() {
        return this;
    }

    public void inject(AskQuestionDetailActivity activity) {
        // Each call makes a new presenter; an earlier one bound to the same activity is not
        // detached here.
        PresenterBinder.bindPresenter(activity, new AskSubmitPresenter(view, appComponent.getHttpService()));
    }
}
