/*
 * Injects NormalUploadActivity with a UserEditPresenter, the same presenter type that the
 * edit-user and province components create, built from a UserContract.View2 and the app's HTTP
 * service. The view arrives through setUserEditModule and the app graph through setAppComponent,
 * and build() requires both. Each inject() makes a fresh presenter and binds it with
 * PresenterBinder alone.
 */
package com.rentetia.qingliu.personal.mvp.di;

import com.rentetia.qingliu.core.base.PresenterBinder;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.personal.mvp.contract.UserContract;
import com.rentetia.qingliu.personal.mvp.presenter.UserEditPresenter;
import com.rentetia.qingliu.personal.mvp.ui.activity.NormalUploadActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerNormalUploadComponent implements NormalUploadComponent {
  private AppComponent appComponent;

  private UserContract.View2 userView;

  private DaggerNormalUploadComponent(Builder builder) {
    initialize(builder);
  }

  public static NormalUploadComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.userView = builder.userView;
    this.appComponent = builder.appComponent;
  }

  /**
   * A new presenter is created per call. A null from getHttpService() throws a
   * NullPointerException at this point, during injection rather than during build().
   */
  private UserEditPresenter providePresenter() {
    return new UserEditPresenter(
        userView, Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method"));
  }

  @CanIgnoreReturnValue
  private NormalUploadActivity injectMembers(NormalUploadActivity instance) {
    PresenterBinder.bindPresenter(instance, providePresenter());
    return instance;
  }

  @Override
  public void inject(NormalUploadActivity activity) {
    injectMembers(activity);
  }

  private static final class Builder implements NormalUploadComponent.Builder {
    private AppComponent appComponent;

    private UserContract.View2 userView;

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Passing null throws a NullPointerException immediately instead of deferring the failure to
     * build().
     */
    @Override
    public Builder setUserEditModule(UserContract.View2 view) {
      this.userView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public NormalUploadComponent build() {
      // AppComponent is checked before the view, so when neither was set the error names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (userView == null) {
        throw new IllegalStateException(UserContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerNormalUploadComponent(this);
    }
  }
}
