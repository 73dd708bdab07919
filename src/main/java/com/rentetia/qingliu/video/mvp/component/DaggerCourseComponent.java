/*
 * Builds the injector for CourseListFragment. The Builder requires a non-null AppComponent and
 * CourseContract view before build succeeds, and the component keeps both. Each inject call builds
 * a CoursePresenter from the view and the app component's HTTP service and passes it first to
 * FragmentInjector, then to RecyclerPresenterBinder.
 */
package com.rentetia.qingliu.video.mvp.component;

import static dagger.internal.Preconditions.checkNotNull;

import com.rentetia.qingliu.core.base.fragment.FragmentInjector;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.fragment.RecyclerPresenterBinder;
import com.rentetia.qingliu.video.mvp.contract.CourseContract;
import com.rentetia.qingliu.video.mvp.presenter.CoursePresenter;
import com.rentetia.qingliu.video.mvp.ui.fragment.CourseListFragment;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

public final class DaggerCourseComponent implements CourseComponent {
  private AppComponent appComponent;

  private CourseContract.View2 courseView;

  private DaggerCourseComponent(Builder builder) {
    initialize(builder);
  }

  public static CourseComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.courseView = builder.courseView;
    this.appComponent = builder.appComponent;
  }

  /**
   * getHttpService is read on each call, not at build time; a null result throws
   * NullPointerException with the given message before any presenter exists.
   */
  private CoursePresenter coursePresenter() {
    return new CoursePresenter(
        courseView, checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method"));
  }

  @CanIgnoreReturnValue
  private CourseListFragment injectCourseListFragment(CourseListFragment instance) {
    // The injector and the binder receive one shared presenter instance.
    CoursePresenter presenter = coursePresenter();
    FragmentInjector.inject(instance, presenter);
    RecyclerPresenterBinder.bindPresenter(instance, presenter);
    return instance;
  }

  @Override
  public void inject(CourseListFragment fragment) {
    injectCourseListFragment(fragment);
  }

  /**
   * Collects the two inputs; the public set methods and the interface methods write the same
   * fields, so either style can be used.
   */
  private static final class Builder implements CourseComponent.Builder {
    private AppComponent appComponent;

    private CourseContract.View2 courseView;

    private Builder() {}

    @Override
    public CourseComponent.Builder appComponent(AppComponent appComponent) {
      return setAppComponent(appComponent);
    }

    @Override
    public CourseComponent.Builder courseView(CourseContract.View2 courseView) {
      return setCourseView(courseView);
    }

    /**
     * Checks appComponent before courseView, so when neither is set the error names AppComponent.
     */
    @Override
    public CourseComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (courseView == null) {
        throw new IllegalStateException(CourseContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerCourseComponent(this);
    }

    /**
     * Rejects null right away through checkNotNull; the interface method appComponent delegates
     * here.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    public Builder setCourseView(CourseContract.View2 courseView) {
      this.courseView = checkNotNull(courseView);
      return this;
    }
  }
}
