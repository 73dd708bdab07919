/*
 * Builds the injector for VideoLiveActivity. Its Builder takes an AppComponent and a
 * LiveListContract view, rejects nulls, and throws IllegalStateException from build when either is
 * missing. Each inject call creates a LiveListPresenter from the view and the app component's HTTP
 * service and gives it in turn to PresenterBinder, RecyclerActivityPresenterSetter and
 * PresenterInjector.
 */
package com.rentetia.qingliu.video.mvp.component;

import static dagger.internal.Preconditions.checkNotNull;

import com.rentetia.qingliu.core.base.PresenterBinder;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.activity.RecyclerActivityPresenterSetter;
import com.rentetia.qingliu.video.mvp.contract.LiveListContract;
import com.rentetia.qingliu.video.mvp.presenter.LiveListPresenter;
import com.rentetia.qingliu.video.mvp.ui.activity.PresenterInjector;
import com.rentetia.qingliu.video.mvp.ui.activity.VideoLiveActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

public final class DaggerLiveComponent implements VideoLiveComponent {
  private AppComponent appComponent;

  /**
   * Filled from setVideoLiveModule, which takes the LiveListContract view itself.
   */
  private LiveListContract.View2 liveListView;

  private DaggerLiveComponent(Builder builder) {
    initialize(builder);
  }

  public static VideoLiveComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.liveListView = builder.liveListView;
    this.appComponent = builder.appComponent;
  }

  /**
   * A null from getHttpService throws NullPointerException with the message shown; the view is the
   * one fixed at build time.
   */
  private LiveListPresenter liveListPresenter() {
    return new LiveListPresenter(
        liveListView,
        checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method"));
  }

  @CanIgnoreReturnValue
  private VideoLiveActivity injectVideoLiveActivity(VideoLiveActivity instance) {
    // One call creates one presenter, handed to each binder and setter.
    LiveListPresenter presenter = liveListPresenter();
    PresenterBinder.bindPresenter(instance, presenter);
    RecyclerActivityPresenterSetter.setPresenter(instance, presenter);
    PresenterInjector.setPresenter(instance, presenter);
    return instance;
  }

  @Override
  public void inject(VideoLiveActivity activity) {
    injectVideoLiveActivity(activity);
  }

  /**
   * Setters return the concrete Builder for chaining, while the interface overrides return it as
   * VideoLiveComponent.Builder.
   */
  private static final class Builder implements VideoLiveComponent.Builder {
    private AppComponent appComponent;

    private LiveListContract.View2 liveListView;

    private Builder() {}

    public DaggerLiveComponent.Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    /**
     * Stores the given view as liveListView; a null argument throws NullPointerException here, not
     * later in build.
     */
    public DaggerLiveComponent.Builder setVideoLiveModule(LiveListContract.View2 videoLiveModule) {
      this.liveListView = checkNotNull(videoLiveModule);
      return this;
    }

    /**
     * For example, setAppComponent alone followed by build throws IllegalStateException naming
     * LiveListContract.View2.
     */
    @Override
    public VideoLiveComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (liveListView == null) {
        throw new IllegalStateException(LiveListContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveComponent(this);
    }

    @Override
    public VideoLiveComponent.Builder appComponent(AppComponent appComponent) {
      return setAppComponent(appComponent);
    }

    @Override
    public VideoLiveComponent.Builder videoLiveModule(LiveListContract.View2 videoLiveModule) {
      return setVideoLiveModule(videoLiveModule);
    }
  }
}
