/*
 * Implements ChallengeFragmentComponent. The builder collects a HomeContract.View2 and an
 * AppComponent, and build checks that both were given. inject then creates a HomePresenter from
 * that view and the app's HTTP service and hands it to FragmentInjector. No presenter is cached,
 * so each inject call gets a separate instance.
 */
package com.rentetia.qingliu.challenge.mvp.ui.di;

import com.rentetia.qingliu.challenge.mvp.contract.HomeContract;
import com.rentetia.qingliu.challenge.mvp.presenter.HomePresenter;
import com.rentetia.qingliu.challenge.mvp.ui.fragment.ChallengeFragment;
import com.rentetia.qingliu.core.base.fragment.FragmentInjector;
import com.rentetia.qingliu.core.di.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

/**
 * 组件
 */
public final class DaggerChallengeFragmentComponent implements ChallengeFragmentComponent {
  private HomeContract.View2 presenterModule;
  private AppComponent appComponent;

  private DaggerChallengeFragmentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Builder's constructor is private, so this method is the only way to obtain one.
   */
  public static ChallengeFragmentComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.presenterModule = builder.module;
    this.appComponent = builder.appComponent;
  }

  /**
   * A null HTTP service from the app component makes Preconditions.checkNotNull throw
   * NullPointerException with this message.
   */
  private HomePresenter  createPresenter() {
    return new HomePresenter(
        presenterModule, Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method")
    );
  }

  @CanIgnoreReturnValue
  private ChallengeFragment injectFragment(ChallengeFragment fragment) {
    // A new presenter is created per injected fragment.
    FragmentInjector.inject(fragment, createPresenter());
    return fragment;
  }

  @Override
  public void inject(ChallengeFragment fragment) {
    injectFragment(fragment);
  }

  private static final class Builder implements ChallengeFragmentComponent.Builder {
    private HomeContract.View2  module;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public ChallengeFragmentComponent.Builder setModule(HomeContract.View2 view) {
      return bindModule(view);
    }

    @Override
    public ChallengeFragmentComponent.Builder setAppComponent(AppComponent appComponent) {
      return bindAppComponent(appComponent);
    }

    @Override
    public ChallengeFragmentComponent build() {
      // Both checks run in build, so a missing setter call fails here rather than later inside
      // inject.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      if (module == null) {
        throw new IllegalStateException(HomeContract.View2 .class.getCanonicalName()
                + " must be set");
      }

      return new DaggerChallengeFragmentComponent(this);
    }

    public Builder bindModule(HomeContract.View2 module) {
      // Null is rejected at once, so the null check in build only catches a setter that was never
      // called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder bindAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
