/*
 * Injects a VideoDetailFragment with two presenters. The Builder needs an AppComponent and two
 * views, a VideoDetailContract.View2 and a VideoActionContract.View2, and build() checks them in
 * that order. On inject, a VideoDetailPresenter is made from the first view and passed to
 * FragmentInjector and then FragmentPresenterSetter. After that, a VideoInteractPresenter made
 * from the second view goes to VideoDetailPresenterSetter. Both presenters use the app's HTTP
 * service, fetched once for each presenter, and both are created anew on every inject.
 */
package com.rentetia.qingliu.video.mvp.component;

import com.rentetia.qingliu.core.base.fragment.FragmentInjector;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.fragment.FragmentPresenterSetter;
import com.rentetia.qingliu.video.mvp.contract.VideoDetailContract.View2;
import com.rentetia.qingliu.video.mvp.presenter.VideoDetailPresenter;
import com.rentetia.qingliu.video.mvp.presenter.VideoDetailPresenter_Factory;
import com.rentetia.qingliu.video.mvp.presenter.VideoInteractPresenter;
import com.rentetia.qingliu.video.mvp.ui.fragment.VideoDetailFragment;
import com.rentetia.qingliu.video.mvp.ui.fragment.VideoDetailPresenterSetter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.Preconditions;

public final class DaggerVideoDetailFragmentComponent implements VideoDetailFragmentComponent {
  private AppComponent appComponent;

  /**
   * The imported View2 is VideoDetailContract.View2, so the other view type has to stay fully
   * qualified, because both have the simple name View2.
   */
  private View2 videoDetailFragmentModule;

  /**
   * This feeds only the VideoInteractPresenter, while videoDetailFragmentModule feeds only the
   * VideoDetailPresenter.
   */
  private com.rentetia.qingliu.video.mvp.contract.VideoActionContract.View2 videoDetailModule;

  private DaggerVideoDetailFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static VideoDetailFragmentComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.videoDetailFragmentModule = builder.videoDetailFragmentModule;
    this.appComponent = builder.appComponent;
    this.videoDetailModule = builder.videoDetailModule;
  }

  private VideoDetailPresenter provideVideoDetailFragmentPresenter() {
    // The presenter is created through VideoDetailPresenter_Factory.newInstance rather than a
    // constructor; a null HTTP service throws NullPointerException with the quoted message.
    return VideoDetailPresenter_Factory.newInstance(videoDetailFragmentModule, Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method"));
  }

  private VideoInteractPresenter provideVideoDetailPresenter() {
    // The service is fetched again here, so a single inject calls getHttpService() twice.
    return new VideoInteractPresenter(videoDetailModule, Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method"));
  }

  @CanIgnoreReturnValue
  private VideoDetailFragment injectVideoDetailFragment(VideoDetailFragment instance) {
    // The first two steps get the same VideoDetailPresenter instance. The third receives the
    // VideoInteractPresenter.
    VideoDetailPresenter presenter = provideVideoDetailFragmentPresenter();
    FragmentInjector.inject(instance, presenter);
    FragmentPresenterSetter.setPresenter(instance, presenter);
    // If getHttpService() returns null at this point, the exception comes after the first two
    // steps have already been applied to the fragment.
    VideoDetailPresenterSetter.setPresenter(instance,provideVideoDetailPresenter());
    return instance;
  }

  @Override
  public void inject(VideoDetailFragment VideoDetailFragment) {
    injectVideoDetailFragment(VideoDetailFragment);
  }

  private static final class Builder implements VideoDetailFragmentComponent.Builder {
    private View2 videoDetailFragmentModule;

    private AppComponent appComponent;

    private com.rentetia.qingliu.video.mvp.contract.VideoActionContract.View2 videoDetailModule;

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder videoDetailFragmentModule(View2 videoDetailFragmentModule) {
      this.videoDetailFragmentModule = Preconditions.checkNotNull(videoDetailFragmentModule);
      return this;
    }

    /**
     * This works like the other setters: null throws NullPointerException now, not at build().
     */
    public Builder videoDetailModule(com.rentetia.qingliu.video.mvp.contract.VideoActionContract.View2 videoDetailModule) {
      this.videoDetailModule = Preconditions.checkNotNull(videoDetailModule);
      return this;
    }

    @Override
    public VideoDetailFragmentComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // This is checked second, so with the AppComponent set and both views missing, the
      // VideoDetailContract.View2 message is the one thrown.
      if (videoDetailFragmentModule == null) {
        throw new IllegalStateException(View2.class.getCanonicalName() + " must be set");
      }
      if (videoDetailModule == null) {
        // The message uses the canonical name, so it reads
        // "com.rentetia.qingliu.video.mvp.contract.VideoActionContract.View2 must be set".
        throw new IllegalStateException(com.rentetia.qingliu.video.mvp.contract.VideoActionContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoDetailFragmentComponent(this);
    }

    @Override
    public VideoDetailFragmentComponent.Builder setAppComponent(AppComponent appComponent) {
      return appComponent(appComponent);
    }

    /**
     * Each set method forwards to its short-named twin and returns this Builder for chaining.
     */
    @Override
    public VideoDetailFragmentComponent.Builder setVideoDetailFragmentModule(
        View2 videoDetailFragmentModule) {
      return videoDetailFragmentModule(videoDetailFragmentModule);
    }

    @Override
    public VideoDetailFragmentComponent.Builder setVideoDetailModule(
        com.rentetia.qingliu.video.mvp.contract.VideoActionContract.View2 videoDetailModule) {
      return videoDetailModule(videoDetailModule);
    }
  }
}
