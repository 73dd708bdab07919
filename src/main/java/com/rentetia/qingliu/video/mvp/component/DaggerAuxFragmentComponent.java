/*
 * Builds an injector for VideoCommentDialog. The Builder collects a DiscussContract.View2 and an
 * AppComponent, rejects a null value when it is set, and rejects a missing one at build(). The
 * component then copies both values in. Each inject call makes a new CommentSendPresenter from the
 * view and the app's HTTP service and hands it to CommentDialogPresenterSetter, so no two calls
 * share a presenter.
 */
package com.rentetia.qingliu.video.mvp.component;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.fragment.CommentDialogPresenterSetter;
import com.rentetia.qingliu.video.mvp.contract.DiscussContract;
import com.rentetia.qingliu.video.mvp.presenter.CommentSendPresenter;
import com.rentetia.qingliu.video.mvp.ui.fragment.VideoCommentDialog;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.Preconditions;

public final class DaggerAuxFragmentComponent implements AuxFragmentComponent {
  /**
   * Read only when inject runs, and getHttpService() is called again on every inject rather than
   * once at build().
   */
  private AppComponent appComponent;

  private DiscussContract.View2 auxFragmentModule;

  private DaggerAuxFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static AuxFragmentComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.auxFragmentModule = builder.auxFragmentModule;
    this.appComponent = builder.appComponent;
  }

  private CommentSendPresenter provideAuxFragmentPresenter() {
    // If getHttpService() returns null, this throws NullPointerException with the quoted message,
    // so a missing service shows up at inject time, not at build().
    return new CommentSendPresenter(auxFragmentModule, Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method"));
  }

  @CanIgnoreReturnValue
  private VideoCommentDialog injectAuxFragment(VideoCommentDialog instance) {
   CommentDialogPresenterSetter.setPresenter(instance,provideAuxFragmentPresenter());
    return instance;
  }

  @Override
  public void inject(VideoCommentDialog VideoCommentDialog) {
    injectAuxFragment(VideoCommentDialog);
  }

  private static final class Builder implements AuxFragmentComponent.Builder {
    private DiscussContract.View2 auxFragmentModule;

    private AppComponent appComponent;

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder auxFragmentModule(DiscussContract.View2 auxFragmentModule) {
      this.auxFragmentModule = Preconditions.checkNotNull(auxFragmentModule);
      return this;
    }

    @Override
    public AuxFragmentComponent build() {
      // With neither input set, only the AppComponent message is thrown, because it is checked
      // first.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (auxFragmentModule == null) {
        throw new IllegalStateException(DiscussContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerAuxFragmentComponent(this);
    }

    @Override
    public AuxFragmentComponent.Builder setAppComponent(AppComponent appComponent) {
      // Delegates to appComponent so the null check lives in one place; setAppComponent(null)
      // throws NullPointerException before build() is reached.
      return appComponent(appComponent);
    }

    @Override
    public AuxFragmentComponent.Builder setAuxFragmentModule(DiscussContract.View2 auxFragmentModule) {
      return auxFragmentModule(auxFragmentModule);
    }
  }
}
