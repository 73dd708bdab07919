/*
 * Injects a VideoFragment. The Builder takes a VideoContract.View2 and an AppComponent, rejecting
 * each when it is null, and build() refuses to continue until both are present. Each inject
 * creates one VideoPresenter from the stored view and the app's HTTP service. It passes that
 * presenter to FragmentInjector.inject and then FragmentPresenterSetter.setPresenter.
 */
package com.rentetia.qingliu.video.mvp.component;

import com.rentetia.qingliu.core.base.fragment.FragmentInjector;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.fragment.FragmentPresenterSetter;
import com.rentetia.qingliu.video.mvp.contract.VideoContract.View2;
import com.rentetia.qingliu.video.mvp.presenter.VideoPresenter;
import com.rentetia.qingliu.video.mvp.ui.fragment.VideoFragment;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.Preconditions;

public final class DaggerVideoFragmentComponent implements VideoFragmentComponent {
  private AppComponent appComponent;

  /**
   * Every presenter this component creates receives this same view object.
   */
  private View2 videoFragmentModule;

  private DaggerVideoFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static VideoFragmentComponent.Builder builder() {
    // Each call starts a new, empty Builder, so separate builders share no state.
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.videoFragmentModule = builder.videoFragmentModule;
    this.appComponent = builder.appComponent;
  }

  private VideoPresenter provideVideoFragmentPresenter() {
    // This runs once per inject; a null getHttpService() result throws NullPointerException with
    // the quoted message before the fragment is touched.
    return new VideoPresenter(videoFragmentModule, Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method"));
  }

  @CanIgnoreReturnValue
  private VideoFragment injectVideoFragment(VideoFragment instance) {
    // FragmentInjector and FragmentPresenterSetter get the same presenter instance.
    VideoPresenter presenter = provideVideoFragmentPresenter();
    FragmentInjector.inject(instance, presenter);
    FragmentPresenterSetter.setPresenter(instance, presenter);
    return instance;
  }

  @Override
  public void inject(VideoFragment VideoFragment) {
    injectVideoFragment(VideoFragment);
  }

  private static final class Builder implements VideoFragmentComponent.Builder {
    private View2 videoFragmentModule;

    private AppComponent appComponent;

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder videoFragmentModule(View2 videoFragmentModule) {
      this.videoFragmentModule = Preconditions.checkNotNull(videoFragmentModule);
      return this;
    }

    @Override
    public VideoFragmentComponent build() {
      // The AppComponent is checked before the view, so an empty Builder reports
      // com.rentetia.qingliu.core.di.AppComponent must be set.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (videoFragmentModule == null) {
        // Example message: com.rentetia.qingliu.video.mvp.contract.VideoContract.View2 must be
        // set.
        throw new IllegalStateException(View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoFragmentComponent(this);
    }

    @Override
    public VideoFragmentComponent.Builder setAppComponent(AppComponent appComponent) {
      return appComponent(appComponent);
    }

    @Override
    public VideoFragmentComponent.Builder setVideoFragmentModule(View2 videoFragmentModule) {
      // Forwards to videoFragmentModule, so null still fails with NullPointerException.
      return videoFragmentModule(videoFragmentModule);
    }
  }
}
