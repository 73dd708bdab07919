/*
 * Dagger factory for the OkHttp client: it fetches the logging interceptor from its provider and
 * passes it to AppModule.provideOkHttpClient, which sets 10-second connect, read and write
 * timeouts.
 */
package com.rentetia.qingliu.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  public OkHttpClientFactory(Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here: every call builds a new client with its own connection pool, unless
    // the factory is wrapped in DoubleCheck as the component does.
    return provideOkHttpClient(interceptorProvider);
  }

  public static OkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new OkHttpClientFactory(interceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor interceptor) {
    return Preconditions.checkNotNull(AppModule.provideOkHttpClient(interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpClient provideOkHttpClient(Provider<HttpLoggingInterceptor> interceptorProvider) {
    return provideOkHttpClient(interceptorProvider.get());
  }
}
