/*
 * Wires RegisterActivity to an SmsCodePresenter using the shared AccountContract view, the same
 * presenter type DaggerResetPasswordComponent builds. The Builder null-checks and requires a view
 * and an AppComponent. On inject the presenter is created once, registered through PresenterBinder
 * and then given to RegisterActivityInjector.
 */
package com.rentetia.qingliu.user.mvp.di;

import com.rentetia.qingliu.core.base.PresenterBinder;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.user.mvp.contract.AccountContract;
import com.rentetia.qingliu.user.mvp.presenter.SmsCodePresenter;
import com.rentetia.qingliu.user.mvp.ui.RegisterActivity;
import com.rentetia.qingliu.user.mvp.ui.RegisterActivityInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

/**
 * Each inject call builds one SmsCodePresenter instance from the view and the HTTP service of the
 * AppComponent.
 */
public final class DaggerRegisterComponent implements RegisterComponent {
  /**
   * The view is typed as AccountContract.View2, so the component accepts any implementation of
   * that contract, not only RegisterActivity.
   */
  private AccountContract.View2 view;

  private AppComponent appComponent;

  private DaggerRegisterComponent(Builder builderParam) {
    initialize(builderParam);
  }

  public static RegisterComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builderParam) {
    this.view = builderParam.view;
    this.appComponent = builderParam.appComponent;
  }

  /**
   * The HTTP service is read from the AppComponent at each inject, and a null return throws
   * NullPointerException with the given message.
   */
  private SmsCodePresenter createPresenter() {
    return new SmsCodePresenter(
        view,
        Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method"));
  }

  @CanIgnoreReturnValue
  private RegisterActivity injectActivity(RegisterActivity instance) {
    SmsCodePresenter presenter = createPresenter();
    PresenterBinder.bindPresenter(instance, presenter);
    // PresenterBinder and RegisterActivityInjector both hold the same SmsCodePresenter.
    RegisterActivityInjector.injectPresenter(instance, presenter);
    return instance;
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectActivity(activity);
  }

  private static final class Builder implements RegisterComponent.Builder {
    private AccountContract.View2 view;

    private AppComponent appComponent;

    @Override
    public RegisterComponent.Builder setAppComponent(AppComponent appComponent) {
      return appComponent(appComponent);
    }

    @Override
    public RegisterComponent.Builder setView(AccountContract.View2 view) {
      return view(view);
    }

    /**
     * Checks run AppComponent first, then view, so with neither set the exception names
     * AppComponent. Values passed through the setters were already null-checked, so these checks
     * only catch a setter that was never called.
     */
    @Override
    public RegisterComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(AccountContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(AccountContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
