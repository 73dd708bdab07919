/*
 * Injects a VideoDetailActivity with a VideoInteractPresenter. The Builder takes a
 * VideoActionContract.View2 and an AppComponent, build() requires both, and the component copies
 * them. Each inject creates one presenter from the stored view and the app's HTTP service. It
 * passes that presenter to PresenterBinder.bindPresenter alone, with no separate setter step.
 */
package com.rentetia.qingliu.video.mvp.component;

import com.rentetia.qingliu.core.base.PresenterBinder;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.video.mvp.presenter.VideoInteractPresenter;
import com.rentetia.qingliu.video.mvp.ui.activity.VideoDetailActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.Preconditions;

public final class DaggerVideoDetailComponent implements VideoDetailComponent {
  private AppComponent appComponent;

  /**
   * Holds a VideoActionContract.View2. The Builder fills it through detailModule and
   * setDetailModule, not through a method named after the field.
   */
  private com.rentetia.qingliu.video.mvp.contract.VideoActionContract.View2 videoDetailModule;

  private DaggerVideoDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static VideoDetailComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.videoDetailModule = builder.videoDetailModule;
    this.appComponent = builder.appComponent;
  }

  private VideoInteractPresenter provideVideoDetailPresenter() {
    // A new presenter is made on every call, and a null getHttpService() result throws
    // NullPointerException with the quoted message.
    return new VideoInteractPresenter(videoDetailModule, Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method"));
  }

  @CanIgnoreReturnValue
  private VideoDetailActivity injectVideoDetailActivity(VideoDetailActivity instance) {
    PresenterBinder.bindPresenter(instance, provideVideoDetailPresenter());
    return instance;
  }

  @Override
  public void inject(VideoDetailActivity VideoDetailActivity) {
    injectVideoDetailActivity(VideoDetailActivity);
  }

  private static final class Builder implements VideoDetailComponent.Builder {
    private com.rentetia.qingliu.video.mvp.contract.VideoActionContract.View2 videoDetailModule;

    private AppComponent appComponent;

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder detailModule(com.rentetia.qingliu.video.mvp.contract.VideoActionContract.View2 detailModule) {
      // The value is stored under videoDetailModule, and passing null throws NullPointerException
      // at once.
      this.videoDetailModule = Preconditions.checkNotNull(detailModule);
      return this;
    }

    @Override
    public VideoDetailComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (videoDetailModule == null) {
        // The message reads com.rentetia.qingliu.video.mvp.contract.VideoActionContract.View2 must
        // be set, and it is thrown only once an AppComponent is present.
        throw new IllegalStateException(com.rentetia.qingliu.video.mvp.contract.VideoActionContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoDetailComponent(this);
    }

    @Override
    public VideoDetailComponent.Builder setAppComponent(AppComponent appComponent) {
      return appComponent(appComponent);
    }

    @Override
    public VideoDetailComponent.Builder setDetailModule(
        com.rentetia.qingliu.video.mvp.contract.VideoActionContract.View2 detailModule) {
      // The interface-facing name simply forwards, so it keeps the same null check and returns
      // this Builder.
      return detailModule(detailModule);
    }
  }
}
