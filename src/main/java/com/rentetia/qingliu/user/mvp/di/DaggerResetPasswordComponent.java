/*
 * Wires ResetPasswordActivity to an SmsCodePresenter built from the AccountContract view and the
 * AppComponent's HTTP service. Every inject call creates one new presenter, registers it through
 * PresenterBinder and passes that same instance to ResetPasswordActivityInjector. The Builder must
 * be given a non-null view and AppComponent before build succeeds.
 */
package com.rentetia.qingliu.user.mvp.di;

import com.rentetia.qingliu.core.base.PresenterBinder;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.user.mvp.contract.AccountContract;
import com.rentetia.qingliu.user.mvp.presenter.SmsCodePresenter;
import com.rentetia.qingliu.user.mvp.ui.ResetPasswordActivity;
import com.rentetia.qingliu.user.mvp.ui.ResetPasswordActivityInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerResetPasswordComponent implements ResetPasswordComponent {
  /**
   * The view is set once from the Builder in initialize and never reassigned, so every presenter
   * this component creates shares this view.
   */
  private AccountContract.View2 view;

  private AppComponent appComponent;

  private DaggerResetPasswordComponent(Builder builderParam) {
    initialize(builderParam);
  }

  public static ResetPasswordComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builderParam) {
    this.view = builderParam.view;
    this.appComponent = builderParam.appComponent;
  }

  /**
   * Like the register component, this one uses SmsCodePresenter; a null getHttpService result
   * raises NullPointerException rather than reaching the presenter.
   */
  private SmsCodePresenter createPresenter() {
    return new SmsCodePresenter(
        view,
        Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method"));
  }

  @CanIgnoreReturnValue
  private ResetPasswordActivity injectActivity(ResetPasswordActivity instance) {
    SmsCodePresenter presenter = createPresenter();
    PresenterBinder.bindPresenter(instance, presenter);
    // PresenterBinder and ResetPasswordActivityInjector hold the same SmsCodePresenter.
    ResetPasswordActivityInjector.injectPresenter(instance, presenter);
    return instance;
  }

  @Override
  public void inject(ResetPasswordActivity activity) {
    injectActivity(activity);
  }

  private static final class Builder implements ResetPasswordComponent.Builder {
    private AccountContract.View2 view;

    private AppComponent appComponent;

    @Override
    public ResetPasswordComponent.Builder setAppComponent(AppComponent appComponent) {
      return appComponent(appComponent);
    }

    @Override
    public ResetPasswordComponent.Builder setView(AccountContract.View2 view) {
      return view(view);
    }

    /**
     * Throws IllegalStateException naming the first missing input, checking AppComponent before
     * view; e.g. a Builder given only an AppComponent fails with the AccountContract.View2 name.
     */
    @Override
    public ResetPasswordComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(AccountContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerResetPasswordComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException, so a null value never reaches the checks
     * in build.
     */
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
