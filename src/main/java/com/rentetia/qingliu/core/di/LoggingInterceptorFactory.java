/*
 * Stateless Dagger factory for the HTTP logging interceptor, shared through one static instance.
 * Each get() builds a fresh interceptor through AppModule, and the component's DoubleCheck wrapper
 * keeps only the first one.
 */
package com.rentetia.qingliu.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private static final LoggingInterceptorFactory INSTANCE = new LoggingInterceptorFactory();

  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor();
  }

  public static LoggingInterceptorFactory create() {
    return INSTANCE;
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor() {
    return provideLoggingInterceptorOrThrow();
  }

  /**
   * A null result from AppModule is turned into a NullPointerException here.
   */
  public static HttpLoggingInterceptor provideLoggingInterceptorOrThrow() {
    return Preconditions.checkNotNull(AppModule.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
