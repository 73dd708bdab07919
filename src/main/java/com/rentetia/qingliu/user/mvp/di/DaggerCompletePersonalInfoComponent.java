/*
 * Wires CompletePersonalInfoActivity to a ProfilePresenter built with the
 * CompletePersonalInfoContract view and the AppComponent's HTTP service. The Builder requires both
 * inputs, and the component keeps them. Every inject call makes a new presenter and registers it
 * for the activity through PresenterBinder, so two inject calls yield two distinct presenters.
 */
package com.rentetia.qingliu.user.mvp.di;

import com.rentetia.qingliu.core.base.PresenterBinder;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.user.mvp.contract.CompletePersonalInfoContract;
import com.rentetia.qingliu.user.mvp.presenter.ProfilePresenter;
import com.rentetia.qingliu.user.mvp.ui.CompletePersonalInfoActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerCompletePersonalInfoComponent implements CompletePersonalInfoComponent {
  private CompletePersonalInfoContract.View2 view;

  private AppComponent appComponent;

  private DaggerCompletePersonalInfoComponent(Builder builderParam) {
    initialize(builderParam);
  }

  public static CompletePersonalInfoComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builderParam) {
    this.view = builderParam.view;
    this.appComponent = builderParam.appComponent;
  }

  /**
   * The presenter receives the view exactly as it was given to the Builder. The HTTP service is
   * fetched here, at inject time, and a null value throws NullPointerException carrying the
   * message shown.
   */
  private ProfilePresenter createPresenter() {
    return new ProfilePresenter(
        view,
        Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method"));
  }

  @CanIgnoreReturnValue
  private CompletePersonalInfoActivity injectActivity(CompletePersonalInfoActivity instance) {
    PresenterBinder.bindPresenter(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(CompletePersonalInfoActivity activity) {
    injectActivity(activity);
  }

  /**
   * The setters fail fast on null through Preconditions.checkNotNull. build then throws
   * IllegalStateException naming the missing type; e.g. calling only setView reports AppComponent,
   * because it is checked first.
   */
  private static final class Builder implements CompletePersonalInfoComponent.Builder {
    private CompletePersonalInfoContract.View2 view;

    private AppComponent appComponent;

    @Override
    public CompletePersonalInfoComponent.Builder setAppComponent(AppComponent appComponent) {
      return appComponent(appComponent);
    }

    @Override
    public CompletePersonalInfoComponent.Builder setView(CompletePersonalInfoContract.View2 view) {
      return view(view);
    }

    @Override
    public CompletePersonalInfoComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(CompletePersonalInfoContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerCompletePersonalInfoComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(CompletePersonalInfoContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
