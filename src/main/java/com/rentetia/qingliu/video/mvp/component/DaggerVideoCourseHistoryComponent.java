/*
 * Builds the injector for VideoCourseHistoryFragment, wired the same way as the course list. The
 * Builder must receive a non-null AppComponent and CourseContract view before build succeeds, and
 * the component keeps both. Each inject call constructs a CoursePresenter from the view and the
 * app component's HTTP service, then gives it to FragmentInjector and RecyclerPresenterBinder.
 */
package com.rentetia.qingliu.video.mvp.component;

import static dagger.internal.Preconditions.checkNotNull;

import com.rentetia.qingliu.core.base.fragment.FragmentInjector;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.fragment.RecyclerPresenterBinder;
import com.rentetia.qingliu.video.mvp.contract.CourseContract;
import com.rentetia.qingliu.video.mvp.presenter.CoursePresenter;
import com.rentetia.qingliu.video.mvp.ui.fragment.VideoCourseHistoryFragment;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

public final class DaggerVideoCourseHistoryComponent implements VideoCourseHistoryComponent {
  /**
   * Kept so the HTTP service can be fetched each time a presenter is created.
   */
  private AppComponent appComponent;

  private CourseContract.View2 courseView;

  private DaggerVideoCourseHistoryComponent(Builder builder) {
    initialize(builder);
  }

  public static VideoCourseHistoryComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.courseView = builder.courseView;
    this.appComponent = builder.appComponent;
  }

  /**
   * Throws NullPointerException with the message shown if getHttpService returns null, so no
   * presenter is built around a missing service.
   */
  private CoursePresenter coursePresenter() {
    return new CoursePresenter(
        courseView, checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method"));
  }

  @CanIgnoreReturnValue
  private VideoCourseHistoryFragment injectVideoCourseHistoryFragment(
      VideoCourseHistoryFragment instance) {
    // One call produces one presenter, shared by the injector and the binder.
    CoursePresenter presenter = coursePresenter();
    FragmentInjector.inject(instance, presenter);
    RecyclerPresenterBinder.bindPresenter(instance, presenter);
    return instance;
  }

  @Override
  public void inject(VideoCourseHistoryFragment fragment) {
    injectVideoCourseHistoryFragment(fragment);
  }

  /**
   * Both the interface methods and the set methods write the same two fields, and each rejects
   * null through checkNotNull.
   */
  private static final class Builder implements VideoCourseHistoryComponent.Builder {
    private AppComponent appComponent;

    private CourseContract.View2 courseView;

    private Builder() {}

    @Override
    public VideoCourseHistoryComponent.Builder appComponent(AppComponent appComponent) {
      return setAppComponent(appComponent);
    }

    @Override
    public VideoCourseHistoryComponent.Builder courseView(CourseContract.View2 courseView) {
      return setCourseView(courseView);
    }

    /**
     * For example, with courseView set but appComponent missing, build throws
     * IllegalStateException whose message starts with AppComponent's canonical name.
     */
    @Override
    public VideoCourseHistoryComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (courseView == null) {
        throw new IllegalStateException(CourseContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoCourseHistoryComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    /**
     * Returns the concrete Builder for chaining; the interface method courseView delegates here.
     */
    public Builder setCourseView(CourseContract.View2 courseView) {
      this.courseView = checkNotNull(courseView);
      return this;
    }
  }
}
