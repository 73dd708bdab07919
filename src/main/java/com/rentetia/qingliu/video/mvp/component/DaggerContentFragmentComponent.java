/*
 * Wires a DiscussListFragment. The Builder gathers a CommentListContract.View2 and an
 * AppComponent, and build() checks that both were set. Inject creates a CommentListPresenter from
 * that view plus the app's HTTP service, then passes it first to FragmentInjector.inject and then
 * to RecyclerPresenterBinder.bindPresenter. Every inject call builds a new presenter, and the
 * component keeps only the two inputs.
 */
package com.rentetia.qingliu.video.mvp.component;

import com.rentetia.qingliu.core.base.fragment.FragmentInjector;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.fragment.RecyclerPresenterBinder;
import com.rentetia.qingliu.video.mvp.contract.CommentListContract;
import com.rentetia.qingliu.video.mvp.presenter.CommentListPresenter;
import com.rentetia.qingliu.video.mvp.ui.fragment.DiscussListFragment;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.Preconditions;

public final class DaggerContentFragmentComponent implements ContentFragmentComponent {
  private AppComponent appComponent;

  /**
   * Every presenter this component creates receives this one view, so injecting two fragments
   * passes the same view object to both presenters.
   */
  private CommentListContract.View2 contentFragmentModule;

  private DaggerContentFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static ContentFragmentComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.contentFragmentModule = builder.contentFragmentModule;
    this.appComponent = builder.appComponent;
  }

  private CommentListPresenter provideContentFragmentPresenter() {
    // The service is fetched on each call; a null return throws NullPointerException here with the
    // quoted message, before the fragment is touched.
    return new CommentListPresenter(contentFragmentModule, Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method"));
  }

  @CanIgnoreReturnValue
  private DiscussListFragment injectContentFragment(DiscussListFragment instance) {
    // FragmentInjector and RecyclerPresenterBinder receive the same presenter.
    CommentListPresenter presenter = provideContentFragmentPresenter();
    FragmentInjector.inject(instance, presenter);
    RecyclerPresenterBinder.bindPresenter(instance, presenter);
    // The same instance comes back, and inject discards it, which @CanIgnoreReturnValue permits.
    return instance;
  }

  @Override
  public void inject(DiscussListFragment DiscussListFragment) {
    injectContentFragment(DiscussListFragment);
  }

  private static final class Builder implements ContentFragmentComponent.Builder {
    private CommentListContract.View2 contentFragmentModule;

    private AppComponent appComponent;

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder contentFragmentModule(CommentListContract.View2 contentFragmentModule) {
      // A null argument throws NullPointerException at once, so build() can find this field null
      // only when the method was never called.
      this.contentFragmentModule = Preconditions.checkNotNull(contentFragmentModule);
      return this;
    }

    @Override
    public ContentFragmentComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (contentFragmentModule == null) {
        // The thrown message reads
        // com.rentetia.qingliu.video.mvp.contract.CommentListContract.View2 must be set, and it is
        // reached only after the AppComponent check passes.
        throw new IllegalStateException(CommentListContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerContentFragmentComponent(this);
    }

    @Override
    public ContentFragmentComponent.Builder setAppComponent(AppComponent appComponent) {
      return appComponent(appComponent);
    }

    @Override
    public ContentFragmentComponent.Builder setContentFragmentModule(
        CommentListContract.View2 contentFragmentModule) {
      return contentFragmentModule(contentFragmentModule);
    }
  }
}
