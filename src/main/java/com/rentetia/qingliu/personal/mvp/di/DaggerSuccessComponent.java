/*
 * Hands SuccessActivity a StatisticsPresenter built from the AchievementContract.View2 set through
 * setStatsModule and the app's HTTP service. A caller obtains the Builder from builder(), supplies
 * both inputs and calls build(), which throws if either is missing. The component keeps the two
 * inputs and creates a new presenter on every inject(), so each injection gets its own instance.
 */
package com.rentetia.qingliu.personal.mvp.di;

import com.rentetia.qingliu.core.base.PresenterBinder;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.personal.mvp.contract.AchievementContract;
import com.rentetia.qingliu.personal.mvp.presenter.StatisticsPresenter;
import com.rentetia.qingliu.personal.mvp.ui.activity.SuccessActivity;
import com.rentetia.qingliu.ui.base.activity.ActivityPresenterSetter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerSuccessComponent implements SuccessComponent {
  private AppComponent appComponent;

  private AchievementContract.View2 achievementView;

  private DaggerSuccessComponent(Builder builder) {
    initialize(builder);
  }

  public static SuccessComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The builder's values are copied once, so later changes to the builder do not reach this
    // component.
    this.achievementView = builder.achievementView;
    this.appComponent = builder.appComponent;
  }

  /**
   * getHttpService() is queried on each call, so a null service shows up as a NullPointerException
   * during inject() rather than at build time.
   */
  private StatisticsPresenter providePresenter() {
    return new StatisticsPresenter(
        achievementView, Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * PresenterBinder runs before ActivityPresenterSetter. Both are handed the result of one
   * providePresenter() call.
   */
  @CanIgnoreReturnValue
  private SuccessActivity injectMembers(SuccessActivity instance) {
    StatisticsPresenter presenter = providePresenter();
    PresenterBinder.bindPresenter(instance, presenter);
    ActivityPresenterSetter.setPresenter(instance, presenter);
    return instance;
  }

  @Override
  public void inject(SuccessActivity successActivity) {
    injectMembers(successActivity);
  }

  private static final class Builder implements SuccessComponent.Builder {
    private AppComponent appComponent;

    private AchievementContract.View2 achievementView;

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Null is rejected immediately with a NullPointerException, so build() never sees a set but
     * null view.
     */
    @Override
    public Builder setStatsModule(AchievementContract.View2 view) {
      this.achievementView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SuccessComponent build() {
      // AppComponent is checked first, so if both inputs are missing the error names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (achievementView == null) {
        throw new IllegalStateException(AchievementContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerSuccessComponent(this);
    }
  }
}
