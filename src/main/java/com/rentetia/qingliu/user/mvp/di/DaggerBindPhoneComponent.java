/*
 * Wires BindPhoneActivity to a BindPhonePresenter. The Builder collects a non-null view and
 * AppComponent, and build checks that both were supplied. Each inject call then creates a fresh
 * presenter from the view and the AppComponent's HTTP service and hands it to PresenterBinder for
 * the activity.
 */
package com.rentetia.qingliu.user.mvp.di;

import com.rentetia.qingliu.core.base.PresenterBinder;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.user.mvp.contract.BindPhoneContract;
import com.rentetia.qingliu.user.mvp.presenter.BindPhonePresenter;
import com.rentetia.qingliu.user.mvp.ui.BindPhoneActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerBindPhoneComponent implements BindPhoneComponent {
  /**
   * Both fields are copied once from the Builder and only read afterwards, so every presenter this
   * component creates gets this same view.
   */
  private BindPhoneContract.View2 view;

  private AppComponent appComponent;

  private DaggerBindPhoneComponent(Builder builderParam) {
    initialize(builderParam);
  }

  public static BindPhoneComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builderParam) {
    this.view = builderParam.view;
    this.appComponent = builderParam.appComponent;
  }

  /**
   * getHttpService is called on every inject rather than at build time. A null result throws
   * NullPointerException with the message shown instead of passing null to the presenter.
   */
  private BindPhonePresenter createPresenter() {
    return new BindPhonePresenter(
        view,
        Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method"));
  }

  @CanIgnoreReturnValue
  private BindPhoneActivity injectActivity(BindPhoneActivity instance) {
    PresenterBinder.bindPresenter(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(BindPhoneActivity activity) {
    injectActivity(activity);
  }

  /**
   * setView and setAppComponent delegate to the view and appComponent methods, which reject null
   * at once with NullPointerException, so build's own checks only catch a value that was never
   * set.
   */
  private static final class Builder implements BindPhoneComponent.Builder {
    private BindPhoneContract.View2 view;

    private AppComponent appComponent;

    @Override
    public BindPhoneComponent.Builder setAppComponent(AppComponent appComponent) {
      return appComponent(appComponent);
    }

    @Override
    public BindPhoneComponent.Builder setView(BindPhoneContract.View2 view) {
      return view(view);
    }

    @Override
    public BindPhoneComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(BindPhoneContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindPhoneComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(BindPhoneContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
