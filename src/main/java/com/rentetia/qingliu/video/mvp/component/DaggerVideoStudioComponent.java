/*
 * Injects a VideoStudioActivity. The Builder takes a StudioListContract.View2 and an AppComponent,
 * refusing null when a value is set and rejecting an unset value at build(). Each inject creates
 * one StudioListPresenter from the stored view and the app's HTTP service. It hands that presenter
 * to PresenterBinder.bindPresenter and then to RecyclerActivityPresenterSetter.setPresenter, and
 * nothing is kept between calls.
 */
package com.rentetia.qingliu.video.mvp.component;

import com.rentetia.qingliu.core.base.PresenterBinder;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.activity.RecyclerActivityPresenterSetter;
import com.rentetia.qingliu.video.mvp.contract.StudioListContract.View2;
import com.rentetia.qingliu.video.mvp.presenter.StudioListPresenter;
import com.rentetia.qingliu.video.mvp.ui.activity.VideoStudioActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.Preconditions;

public final class DaggerVideoStudioComponent implements VideoStudioComponent {
  private AppComponent appComponent;

  /**
   * A StudioListContract.View2 that is given to every presenter this component makes.
   */
  private View2 videoStudioModule;

  private DaggerVideoStudioComponent(Builder builder) {
    initialize(builder);
  }

  public static VideoStudioComponent.Builder builder() {
    // Returns the private Builder typed as the interface, so callers reach it only through the
    // methods declared on VideoStudioComponent.Builder.
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.videoStudioModule = builder.videoStudioModule;
    this.appComponent = builder.appComponent;
  }

  private StudioListPresenter provideVideoStudioPresenter() {
    // The HTTP service is fetched per inject, and a null result throws NullPointerException with
    // the quoted message.
    return new StudioListPresenter(videoStudioModule, Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method"));
  }

  @CanIgnoreReturnValue
  private VideoStudioActivity injectVideoStudioActivity(VideoStudioActivity instance) {
    // One provider call, one presenter: it goes to PresenterBinder and to
    // RecyclerActivityPresenterSetter.
    StudioListPresenter presenter = provideVideoStudioPresenter();
    PresenterBinder.bindPresenter(instance, presenter);
    RecyclerActivityPresenterSetter.setPresenter(instance, presenter);
    return instance;
  }

  @Override
  public void inject(VideoStudioActivity VideoStudioActivity) {
    injectVideoStudioActivity(VideoStudioActivity);
  }

  private static final class Builder implements VideoStudioComponent.Builder {
    private View2 videoStudioModule;

    private AppComponent appComponent;

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder videoStudioModule(View2 videoStudioModule) {
      this.videoStudioModule = Preconditions.checkNotNull(videoStudioModule);
      return this;
    }

    @Override
    public VideoStudioComponent build() {
      // The AppComponent is checked first, so with both inputs missing only its message is thrown.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (videoStudioModule == null) {
        // Example message: com.rentetia.qingliu.video.mvp.contract.StudioListContract.View2 must
        // be set.
        throw new IllegalStateException(View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoStudioComponent(this);
    }

    @Override
    public VideoStudioComponent.Builder setAppComponent(AppComponent appComponent) {
      return appComponent(appComponent);
    }

    @Override
    public VideoStudioComponent.Builder setVideoStudioModule(View2 videoStudioModule) {
      // Forwards to videoStudioModule, keeping a single null check.
      return videoStudioModule(videoStudioModule);
    }
  }
}
