/*
 * Implements ChallengeFragmentsComponent for the record and detail fragments. The builder takes a
 * RecordContract.View2 and an AppComponent, and build rejects either one if it is missing. Each
 * inject call creates a new ChallengeRecordPresenter from that view and the app's HTTP service and
 * gives it to the fragment twice: once through FragmentInjector and once through
 * RecyclerPresenterBinder. Presenters for both fragment types report to the same view passed to
 * setModule.
 */
package com.rentetia.qingliu.challenge.mvp.ui.di;

import com.rentetia.qingliu.challenge.mvp.contract.RecordContract;
import com.rentetia.qingliu.challenge.mvp.presenter.ChallengeRecordPresenter;
import com.rentetia.qingliu.challenge.mvp.ui.fragment.ChallengeDetailFragment;
import com.rentetia.qingliu.challenge.mvp.ui.fragment.ChallengeRecordFragment;
import com.rentetia.qingliu.core.base.fragment.FragmentInjector;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.fragment.RecyclerPresenterBinder;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerChallengeFragmentsComponent implements ChallengeFragmentsComponent {
  /**
   * Every presenter this component creates receives this same view.
   */
  private RecordContract.View2 module;

  private AppComponent appComponent;

  private DaggerChallengeFragmentsComponent(Builder builder) {
    initialize(builder);
  }

  public static ChallengeFragmentsComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  /**
   * Builds a new presenter on each call; a null HTTP service from the app component fails here
   * with NullPointerException.
   */
  private ChallengeRecordPresenter  createPresenter() {
    return new ChallengeRecordPresenter(
        module, Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method")
    );
  }

  @CanIgnoreReturnValue
  private ChallengeRecordFragment injectFragment(ChallengeRecordFragment fragment) {
    // createPresenter() runs once in this method, so FragmentInjector and RecyclerPresenterBinder
    // receive the same presenter instance.
    ChallengeRecordPresenter presenter = createPresenter();
    FragmentInjector.inject(fragment, presenter);

    RecyclerPresenterBinder.bindPresenter(fragment, presenter);

    return fragment;
  }

  /**
   * Same wiring as the record fragment, again with one presenter instance.
   */
  @CanIgnoreReturnValue
  private ChallengeDetailFragment injectFragment(ChallengeDetailFragment fragment) {
    ChallengeRecordPresenter presenter = createPresenter();
    FragmentInjector.inject(fragment, presenter);

    RecyclerPresenterBinder.bindPresenter(fragment, presenter);

    return fragment;
  }

  @Override
  public void inject(ChallengeRecordFragment fragment) {
    // Overload resolution picks the private injectFragment that matches the argument's static
    // type.
    injectFragment(fragment);
  }

  @Override
  public void inject(ChallengeDetailFragment fragment) {
    injectFragment(fragment);
  }

  private static final class Builder implements ChallengeFragmentsComponent.Builder {
    private AppComponent appComponent;

    private RecordContract.View2 module;

    public Builder bindModule(RecordContract.View2 module) {
      // checkNotNull rejects null at once, before build runs its own check.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder bindAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ChallengeFragmentsComponent build() {
      // build throws IllegalStateException naming the first missing dependency, and it checks the
      // app component before the view.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      if (module == null) {
        throw new IllegalStateException(RecordContract.View2.class.getCanonicalName()
                + " must be set");
      }

      return new DaggerChallengeFragmentsComponent(this);
    }

    @Override
    public ChallengeFragmentsComponent.Builder setModule(RecordContract.View2 view) {
      // The interface setters delegate to bindModule and bindAppComponent, so both paths share the
      // same null check.
      return bindModule(view);
    }

    @Override
    public ChallengeFragmentsComponent.Builder setAppComponent(AppComponent appComponent) {
      return bindAppComponent(appComponent);
    }

  }

}
