/*
 * Wires the application graph in the generated Dagger style. The builder takes the Application,
 * initialize chains factory providers from the context through the cache directory, logging
 * interceptor, OkHttp client and Retrofit to the service factory, and each getter pulls from the
 * matching provider. Every provider except the application one is wrapped in DoubleCheck, so each
 * object is built on first request and then reused.
 */
package com.rentetia.qingliu.core.di;

import android.app.Application;
import android.content.Context;

import com.rentetia.qingliu.core.base.BaseApp;
import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.core.http.RetrofitServiceFactory;
import com.rentetia.qingliu.core.http.ServiceFactoryProvider;

import java.io.File;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> applicationProvider;

  private Provider<Context> contextProvider;

  private Provider<File> cacheDirProvider;

  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<RetrofitServiceFactory> httpServiceProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is passed the ones assigned above it, so moving a line would hand
   * a still-null field to a factory, which would then fail on its first get().
   */
  private void initialize(final Builder builder) {

    this.applicationProvider = InstanceFactory.create(builder.application);

    this.contextProvider =
        DoubleCheck.provider(ApplicationContextFactory.create(applicationProvider));

    this.cacheDirProvider = DoubleCheck.provider(CacheDirFactory.create(contextProvider));

    this.loggingInterceptorProvider =
        DoubleCheck.provider(LoggingInterceptorFactory.create());

    this.okHttpClientProvider =
        DoubleCheck.provider(OkHttpClientFactory.create(loggingInterceptorProvider));

    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(okHttpClientProvider));

    // The provider is typed RetrofitServiceFactory, which getHttpService returns as a
    // ServiceFactory.
    this.httpServiceProvider = DoubleCheck.provider(ServiceFactoryProvider.create(retrofitProvider));
  }

  /**
   * Nothing is injected here; calling this leaves the app unchanged.
   */
  @Override
  public void inject(BaseApp app) {

  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public File getCacheDir() {
    return cacheDirProvider.get();
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return okHttpClientProvider.get();
  }

  @Override
  public ServiceFactory getHttpService() {
    return httpServiceProvider.get();
  }

  private static final class Builder implements AppComponent.Builder {
    private Application application;

    private Builder() {}

    @Override
    public AppComponent build() {
      // build fails fast when setApplication was never called, because the whole graph is rooted
      // in the Application.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder setApplication(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
