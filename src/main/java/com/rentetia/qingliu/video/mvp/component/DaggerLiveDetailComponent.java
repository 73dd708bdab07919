/*
 * Builds the injector for LiveDetailActivity. The Builder requires both an AppComponent and a
 * LiveRoomContract view before build returns, and the component stores the view. Each inject call
 * wraps that view in a new ImLoginPresenter, which PresenterBinder attaches to the activity.
 */
package com.rentetia.qingliu.video.mvp.component;

import static dagger.internal.Preconditions.checkNotNull;

import com.rentetia.qingliu.core.base.PresenterBinder;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.video.mvp.contract.LiveRoomContract;
import com.rentetia.qingliu.video.mvp.presenter.ImLoginPresenter;
import com.rentetia.qingliu.video.mvp.ui.activity.LiveDetailActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

public final class DaggerLiveDetailComponent implements LiveDetailComponent {
  private LiveRoomContract.View2 liveRoomView;

  private DaggerLiveDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static LiveDetailComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.liveRoomView = builder.liveRoomView;
  }

  /**
   * Creates a new presenter on every call; its constructor takes just the view and no HTTP
   * service.
   */
  private ImLoginPresenter imLoginPresenter() {
    return new ImLoginPresenter(liveRoomView);
  }

  @CanIgnoreReturnValue
  private LiveDetailActivity injectLiveDetailActivity(LiveDetailActivity instance) {
    // The presenter is created inline, so the activity receives a distinct instance each time
    // inject runs.
    PresenterBinder.bindPresenter(instance, imLoginPresenter());
    return instance;
  }

  @Override
  public void inject(LiveDetailActivity activity) {
    injectLiveDetailActivity(activity);
  }

  private static final class Builder implements LiveDetailComponent.Builder {
    private AppComponent appComponent;

    private LiveRoomContract.View2 liveRoomView;

    private Builder() {}

    public DaggerLiveDetailComponent.Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    /**
     * Takes the LiveRoomContract view under the name liveDetailModule and stores it as
     * liveRoomView; null throws NullPointerException immediately.
     */
    public DaggerLiveDetailComponent.Builder setLiveDetailModule(LiveRoomContract.View2 liveDetailModule) {
      this.liveRoomView = checkNotNull(liveDetailModule);
      return this;
    }

    /**
     * Checks the app component first, then the view, throwing IllegalStateException with the
     * missing type's canonical name.
     */
    @Override
    public LiveDetailComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (liveRoomView == null) {
        throw new IllegalStateException(LiveRoomContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveDetailComponent(this);
    }

    @Override
    public LiveDetailComponent.Builder appComponent(AppComponent appComponent) {
      return setAppComponent(appComponent);
    }

    @Override
    public LiveDetailComponent.Builder liveDetailModule(LiveRoomContract.View2 liveDetailModule) {
      return setLiveDetailModule(liveDetailModule);
    }
  }
}
