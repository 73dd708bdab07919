/*
 * Builds and hands a CollectProblemPresenter to PersonalAskFragment. A caller gets a Builder from
 * builder(), sets the AppComponent and the AskContract.View2, then calls build(), and the
 * component copies both into its own fields. Each inject() call creates a fresh presenter from the
 * stored view and the app's HTTP service, so two injections never share one presenter.
 */
package com.rentetia.qingliu.personal.mvp.di;

import com.rentetia.qingliu.core.base.fragment.FragmentInjector;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.personal.mvp.contract.AskContract;
import com.rentetia.qingliu.personal.mvp.presenter.CollectProblemPresenter;
import com.rentetia.qingliu.personal.mvp.ui.fragment.PersonalAskFragment;
import com.rentetia.qingliu.ui.base.fragment.RecyclerPresenterBinder;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerAskComponent implements ProblemFragmentComponent {
  private AppComponent appComponent;

  private AskContract.View2 askView;

  private DaggerAskComponent(Builder builder) {
    initialize(builder);
  }

  public static ProblemFragmentComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The fields are copied out of the builder, so changing the builder after build() does not
    // affect this component.
    this.askView = builder.askView;
    this.appComponent = builder.appComponent;
  }

  /**
   * The HTTP service is looked up on every call rather than at build time, so a null service
   * surfaces as a NullPointerException during inject(), not during build().
   */
  private CollectProblemPresenter providePresenter() {
    return new CollectProblemPresenter(
        askView, Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * FragmentInjector is applied before RecyclerPresenterBinder. Both binders receive the result of
   * one providePresenter() call.
   */
  @CanIgnoreReturnValue
  private PersonalAskFragment injectFragment(PersonalAskFragment fragment) {
    CollectProblemPresenter presenter = providePresenter();
    FragmentInjector.inject(fragment, presenter);
    RecyclerPresenterBinder.bindPresenter(fragment, presenter);
    return fragment;
  }

  @Override
  public void inject(PersonalAskFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Each setter rejects null at once with a NullPointerException. build() only catches setters
   * that were never called, and it checks AppComponent first, so if both are missing the message
   * names AppComponent.
   */
  private static final class Builder implements ProblemFragmentComponent.Builder {
    private AppComponent appComponent;

    private AskContract.View2 askView;

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setProblemModule(AskContract.View2 view) {
      this.askView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ProblemFragmentComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (askView == null) {
        throw new IllegalStateException(AskContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerAskComponent(this);
    }
  }
}
