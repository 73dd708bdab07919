/*
 * Wires PersonalCourseFragment to a CollectCoursePresenter that pairs the CourseContract.View2
 * from the builder with the app's HTTP service. builder() exposes only the ComponentBuilder
 * interface, and both of its appComponent() and courseView() setters must be called before
 * build(). The component stores the two inputs and makes a new presenter on every inject(), so a
 * second inject() produces a different presenter instance.
 */
package com.rentetia.qingliu.personal.mvp.di;

import com.rentetia.qingliu.core.base.fragment.FragmentInjector;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.personal.mvp.contract.CourseContract;
import com.rentetia.qingliu.personal.mvp.presenter.CollectCoursePresenter;
import com.rentetia.qingliu.personal.mvp.ui.fragment.PersonalCourseFragment;
import com.rentetia.qingliu.ui.base.fragment.RecyclerPresenterBinder;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerPersonalComponent implements PersonalComponent {
  private AppComponent appComponent;

  private CourseContract.View2 courseView;

  private DaggerPersonalComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns the private Builder typed as the interface, so callers reach only its three interface
   * methods.
   */
  public static ComponentBuilder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.courseView = builder.courseView;
    this.appComponent = builder.appComponent;
  }

  /**
   * The service is fetched per call, so a null from getHttpService() appears as a
   * NullPointerException during inject(), not at build().
   */
  private CollectCoursePresenter providePresenter() {
    return new CollectCoursePresenter(
        courseView, Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Binds through FragmentInjector first, then RecyclerPresenterBinder. Both binders get the
   * result of one providePresenter() call.
   */
  @CanIgnoreReturnValue
  private PersonalCourseFragment injectFragment(PersonalCourseFragment fragment) {
    CollectCoursePresenter presenter = providePresenter();
    FragmentInjector.inject(fragment, presenter);
    RecyclerPresenterBinder.bindPresenter(fragment, presenter);
    return fragment;
  }

  @Override
  public void inject(PersonalCourseFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Setters reject null with a NullPointerException. build() reports an unset input with an
   * IllegalStateException, checking AppComponent before courseView.
   */
  private static final class Builder implements ComponentBuilder {
    private AppComponent appComponent;

    private CourseContract.View2 courseView;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder courseView(CourseContract.View2 courseView) {
      this.courseView = Preconditions.checkNotNull(courseView);
      return this;
    }

    @Override
    public PersonalComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (courseView == null) {
        throw new IllegalStateException(CourseContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalComponent(this);
    }
  }
}
