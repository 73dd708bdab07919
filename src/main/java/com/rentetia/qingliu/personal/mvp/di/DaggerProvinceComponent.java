/*
 * Injects ProvinceActivity with a UserEditPresenter built from the UserContract.View2 passed to
 * setUserEditModule and the HTTP service of the AppComponent passed to setAppComponent. build()
 * refuses to produce a component until both are set. Each inject() creates one new presenter and
 * binds it through PresenterBinder only, with no second binder as the rank and success components
 * use.
 */
package com.rentetia.qingliu.personal.mvp.di;

import com.rentetia.qingliu.core.base.PresenterBinder;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.personal.mvp.contract.UserContract;
import com.rentetia.qingliu.personal.mvp.presenter.UserEditPresenter;
import com.rentetia.qingliu.personal.mvp.ui.activity.ProvinceActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerProvinceComponent implements ProvinceComponent {
  private AppComponent appComponent;

  private UserContract.View2 userView;

  private DaggerProvinceComponent(Builder builder) {
    initialize(builder);
  }

  public static ProvinceComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Copied references stay fixed for this component even if the builder is modified afterwards.
    this.userView = builder.userView;
    this.appComponent = builder.appComponent;
  }

  /**
   * getHttpService() is read on each call, so a null service raises a NullPointerException during
   * injection.
   */
  private UserEditPresenter providePresenter() {
    return new UserEditPresenter(
        userView, Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method"));
  }

  @CanIgnoreReturnValue
  private ProvinceActivity injectMembers(ProvinceActivity instance) {
    PresenterBinder.bindPresenter(instance, providePresenter());
    return instance;
  }

  @Override
  public void inject(ProvinceActivity provinceActivity) {
    injectMembers(provinceActivity);
  }

  /**
   * Null arguments fail in the setters, while an unset input fails in build(), which checks
   * AppComponent first.
   */
  private static final class Builder implements ProvinceComponent.Builder {
    private AppComponent appComponent;

    private UserContract.View2 userView;

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setUserEditModule(UserContract.View2 view) {
      this.userView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ProvinceComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (userView == null) {
        throw new IllegalStateException(UserContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerProvinceComponent(this);
    }
  }
}
