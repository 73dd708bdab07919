/*
 * Provides RankActivity with a RankPresenter built from the RankContract.View2 set through
 * setRankModule and the HTTP service of the AppComponent set through setAppComponent. build()
 * refuses to return a component until both are present, and the component keeps them for later
 * injections. Each inject() call constructs exactly one new presenter, so repeated injections of
 * the same activity receive distinct instances.
 */
package com.rentetia.qingliu.personal.mvp.di;

import com.rentetia.qingliu.core.base.PresenterBinder;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.personal.mvp.contract.RankContract;
import com.rentetia.qingliu.personal.mvp.presenter.RankPresenter;
import com.rentetia.qingliu.personal.mvp.ui.activity.RankActivity;
import com.rentetia.qingliu.ui.base.activity.ActivityPresenterSetter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerRankComponent implements RankComponent {
  private AppComponent appComponent;

  private RankContract.View2 rankView;

  private DaggerRankComponent(Builder builder) {
    initialize(builder);
  }

  public static RankComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.rankView = builder.rankView;
    this.appComponent = builder.appComponent;
  }

  /**
   * The HTTP service is looked up here, not in build(), so a null service fails with a
   * NullPointerException only when inject() runs.
   */
  private RankPresenter providePresenter() {
    return new RankPresenter(
        rankView, Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Binds through PresenterBinder, then ActivityPresenterSetter. Both binders are given the result
   * of one providePresenter() call.
   */
  @CanIgnoreReturnValue
  private RankActivity injectMembers(RankActivity instance) {
    RankPresenter presenter = providePresenter();
    PresenterBinder.bindPresenter(instance, presenter);
    ActivityPresenterSetter.setPresenter(instance, presenter);
    return instance;
  }

  @Override
  public void inject(RankActivity rankActivity) {
    injectMembers(rankActivity);
  }

  private static final class Builder implements RankComponent.Builder {
    private AppComponent appComponent;

    private RankContract.View2 rankView;

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A null view throws a NullPointerException right here instead of at build().
     */
    @Override
    public Builder setRankModule(RankContract.View2 view) {
      this.rankView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public RankComponent build() {
      // The checks run in this order, so with neither setter called the IllegalStateException
      // names AppComponent, and only after that is fixed does it name RankContract.View2.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (rankView == null) {
        throw new IllegalStateException(RankContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerRankComponent(this);
    }
  }
}
