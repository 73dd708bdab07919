/*
 * Supplies EditUserActivity with a UserEditPresenter built from the UserContract.View2 given to
 * the builder and the app's HTTP service. Callers chain appComponent() and userView() on the
 * Builder from builder(), then call build(). After that, each inject() creates one new presenter
 * and binds it through PresenterBinder only.
 */
package com.rentetia.qingliu.personal.mvp.di;

import com.rentetia.qingliu.core.base.PresenterBinder;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.personal.mvp.contract.UserContract;
import com.rentetia.qingliu.personal.mvp.presenter.UserEditPresenter;
import com.rentetia.qingliu.personal.mvp.ui.activity.EditUserActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerEditUserComponent implements EditUserComponent {
  private AppComponent appComponent;

  private UserContract.View2 userView;

  private DaggerEditUserComponent(Builder builder) {
    initialize(builder);
  }

  public static EditUserComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Both inputs are kept for the component's lifetime and reused by every later injection.
    this.userView = builder.userView;
    this.appComponent = builder.appComponent;
  }

  /**
   * getHttpService() is called at injection time, so a null service fails here with a
   * NullPointerException instead of at build().
   */
  private UserEditPresenter providePresenter() {
    return new UserEditPresenter(
        userView, Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method"));
  }

  @CanIgnoreReturnValue
  private EditUserActivity injectMembers(EditUserActivity instance) {
    PresenterBinder.bindPresenter(instance, providePresenter());
    return instance;
  }

  @Override
  public void inject(EditUserActivity editUserActivity) {
    injectMembers(editUserActivity);
  }

  /**
   * Setters throw a NullPointerException on null. build() throws an IllegalStateException naming
   * the first unset type, checking AppComponent before the view.
   */
  private static final class Builder implements EditUserComponent.Builder {
    private AppComponent appComponent;

    private UserContract.View2 userView;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder userView(UserContract.View2 userView) {
      this.userView = Preconditions.checkNotNull(userView);
      return this;
    }

    @Override
    public EditUserComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (userView == null) {
        throw new IllegalStateException(UserContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditUserComponent(this);
    }
  }
}
