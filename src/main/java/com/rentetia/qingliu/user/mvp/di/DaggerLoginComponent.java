/*
 * Wires LoginActivity to a PhoneLoginPresenter built from the LoginContract view and the
 * AppComponent's HTTP service. A Builder gathers and null-checks both, and the component stores
 * them. Injection makes the presenter, registers it through PresenterBinder and also hands it to
 * LoginActivityInjector.
 */
package com.rentetia.qingliu.user.mvp.di;

import com.rentetia.qingliu.core.base.PresenterBinder;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.user.mvp.contract.LoginContract;
import com.rentetia.qingliu.user.mvp.presenter.PhoneLoginPresenter;
import com.rentetia.qingliu.user.mvp.ui.LoginActivity;
import com.rentetia.qingliu.user.mvp.ui.LoginActivityInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

/**
 * Each inject call builds one PhoneLoginPresenter instance from the view and the HTTP service of the
 * AppComponent.
 */
public final class DaggerLoginComponent implements LoginComponent {
  private LoginContract.View2 view;

  private AppComponent appComponent;

  private DaggerLoginComponent(Builder builderParam) {
    initialize(builderParam);
  }

  public static LoginComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builderParam) {
    this.view = builderParam.view;
    this.appComponent = builderParam.appComponent;
  }

  /**
   * A null HTTP service from the AppComponent fails here with NullPointerException, before any
   * presenter exists.
   */
  private PhoneLoginPresenter createPresenter() {
    return new PhoneLoginPresenter(
        view,
        Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method"));
  }

  @CanIgnoreReturnValue
  private LoginActivity injectActivity(LoginActivity instance) {
    // The presenter is kept in a local so both calls below receive one instance; calling
    // createPresenter once per call would produce two separate presenters for the same view.
    PhoneLoginPresenter presenter = createPresenter();
    PresenterBinder.bindPresenter(instance, presenter);
    // PresenterBinder and LoginActivityInjector both hold the same PhoneLoginPresenter.
    LoginActivityInjector.injectPresenter(instance, presenter);
    return instance;
  }

  @Override
  public void inject(LoginActivity activity) {
    injectActivity(activity);
  }

  /**
   * The public view and appComponent methods do the work for the interface setters, and each
   * rejects null immediately. build throws IllegalStateException for whichever of AppComponent or
   * view is still unset, checking AppComponent first.
   */
  private static final class Builder implements LoginComponent.Builder {
    private LoginContract.View2 view;

    private AppComponent appComponent;

    @Override
    public LoginComponent.Builder setAppComponent(AppComponent appComponent) {
      return appComponent(appComponent);
    }

    @Override
    public LoginComponent.Builder setView(LoginContract.View2 view) {
      return view(view);
    }

    @Override
    public LoginComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(LoginContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(LoginContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
