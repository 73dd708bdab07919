/*
 * Injects a LiveIntroActivity. The Builder accepts a LiveIntroContract.View2 and an AppComponent,
 * refusing null when a value is set and absence at build(), and the component stores both. On
 * inject it builds one LiveIntroPresenter from the view and the app's HTTP service. That presenter
 * goes to PresenterBinder.bindPresenter and then to ActivityPresenterSetter.setPresenter. Nothing
 * is cached, so each inject yields a new presenter.
 */
package com.rentetia.qingliu.video.mvp.component;

import com.rentetia.qingliu.core.base.PresenterBinder;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.activity.ActivityPresenterSetter;
import com.rentetia.qingliu.video.mvp.contract.LiveIntroContract.View2;
import com.rentetia.qingliu.video.mvp.presenter.LiveIntroPresenter;
import com.rentetia.qingliu.video.mvp.ui.activity.LiveIntroActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.Preconditions;

public final class DaggerLiveIntroComponent implements LiveIntroComponent {
  private AppComponent appComponent;

  /**
   * Here View2 is the imported LiveIntroContract.View2, not any other contract's type with the
   * same simple name.
   */
  private View2 liveIntroModule;

  private DaggerLiveIntroComponent(Builder builder) {
    initialize(builder);
  }

  public static LiveIntroComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.liveIntroModule = builder.liveIntroModule;
    this.appComponent = builder.appComponent;
  }

  private LiveIntroPresenter provideLiveIntroPresenter() {
    // The HTTP service is looked up at inject time rather than in build(); a null result throws
    // NullPointerException with the quoted text.
    return new LiveIntroPresenter(liveIntroModule, Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method"));
  }

  @CanIgnoreReturnValue
  private LiveIntroActivity injectLiveIntroActivity(LiveIntroActivity instance) {
    // The binder and the setter receive the same presenter instance.
    LiveIntroPresenter presenter = provideLiveIntroPresenter();
    PresenterBinder.bindPresenter(instance, presenter);
    ActivityPresenterSetter.setPresenter(instance, presenter);
    return instance;
  }

  @Override
  public void inject(LiveIntroActivity LiveIntroActivity) {
    injectLiveIntroActivity(LiveIntroActivity);
  }

  private static final class Builder implements LiveIntroComponent.Builder {
    private View2 liveIntroModule;

    private AppComponent appComponent;

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder liveIntroModule(View2 liveIntroModule) {
      this.liveIntroModule = Preconditions.checkNotNull(liveIntroModule);
      return this;
    }

    @Override
    public LiveIntroComponent build() {
      // Checked in this order, so with both missing only the app component is reported, e.g.
      // "com.rentetia.qingliu.core.di.AppComponent must be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (liveIntroModule == null) {
        // This is reached only once an AppComponent is set, and the message reads
        // com.rentetia.qingliu.video.mvp.contract.LiveIntroContract.View2 must be set.
        throw new IllegalStateException(View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveIntroComponent(this);
    }

    @Override
    public LiveIntroComponent.Builder setAppComponent(AppComponent appComponent) {
      // Both setters return this same Builder, so calls can be chained in either order before
      // build().
      return appComponent(appComponent);
    }

    @Override
    public LiveIntroComponent.Builder setLiveIntroModule(View2 liveIntroModule) {
      return liveIntroModule(liveIntroModule);
    }
  }
}
