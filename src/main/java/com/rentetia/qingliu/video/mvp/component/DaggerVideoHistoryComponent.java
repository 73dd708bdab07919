/*
 * Injects a VideoHistoryActivity. A Builder collects a HistoryContract.View2 and an AppComponent,
 * and build() copies them into the component after checking both. Every inject makes a new
 * HistoryPresenter from those two values. It passes that presenter to
 * PresenterBinder.bindPresenter and then to RecyclerActivityPresenterSetter.setPresenter.
 */
package com.rentetia.qingliu.video.mvp.component;

import com.rentetia.qingliu.core.base.PresenterBinder;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.activity.RecyclerActivityPresenterSetter;
import com.rentetia.qingliu.video.mvp.contract.HistoryContract;
import com.rentetia.qingliu.video.mvp.presenter.HistoryPresenter;
import com.rentetia.qingliu.video.mvp.ui.activity.VideoHistoryActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.Preconditions;

public final class DaggerVideoHistoryComponent implements VideoHistoryComponent {
  private AppComponent appComponent;

  /**
   * Filled by the Builder's historyModule method, whose name differs from this field's.
   */
  private HistoryContract.View2 videoHistoryModule;

  private DaggerVideoHistoryComponent(Builder builder) {
    initialize(builder);
  }

  public static VideoHistoryComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.videoHistoryModule = builder.videoHistoryModule;
    this.appComponent = builder.appComponent;
  }

  private HistoryPresenter provideVideoHistoryPresenter() {
    // The HTTP service is looked up at inject time, and a null result throws NullPointerException
    // carrying the quoted message.
    return new HistoryPresenter(videoHistoryModule, Preconditions.checkNotNull(appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method"));
  }

  @CanIgnoreReturnValue
  private VideoHistoryActivity injectVideoHistoryActivity(VideoHistoryActivity instance) {
    // PresenterBinder and RecyclerActivityPresenterSetter get the same presenter instance.
    HistoryPresenter presenter = provideVideoHistoryPresenter();
    PresenterBinder.bindPresenter(instance, presenter);
    RecyclerActivityPresenterSetter.setPresenter(instance, presenter);
    return instance;
  }

  @Override
  public void inject(VideoHistoryActivity VideoHistoryActivity) {
    injectVideoHistoryActivity(VideoHistoryActivity);
  }

  private static final class Builder implements VideoHistoryComponent.Builder {
    private HistoryContract.View2 videoHistoryModule;

    private AppComponent appComponent;

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder historyModule(HistoryContract.View2 historyModule) {
      // Null throws NullPointerException here, so a later build() can find this field null only if
      // the method was never called.
      this.videoHistoryModule = Preconditions.checkNotNull(historyModule);
      return this;
    }

    @Override
    public VideoHistoryComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (videoHistoryModule == null) {
        // Message example: com.rentetia.qingliu.video.mvp.contract.HistoryContract.View2 must be
        // set.
        throw new IllegalStateException(HistoryContract.View2.class.getCanonicalName() + " must be set");
      }
      // The Builder keeps its values, so calling build() again returns another component with the
      // same view and AppComponent.
      return new DaggerVideoHistoryComponent(this);
    }

    @Override
    public VideoHistoryComponent.Builder setAppComponent(AppComponent appComponent) {
      return appComponent(appComponent);
    }

    @Override
    public VideoHistoryComponent.Builder setHistoryModule(HistoryContract.View2 historyModule) {
      return historyModule(historyModule);
    }
  }
}
