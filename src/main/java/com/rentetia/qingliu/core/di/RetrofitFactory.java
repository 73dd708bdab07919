/*
 * Dagger factory for the Retrofit instance, built on the OkHttp client taken from its provider;
 * AppModule supplies the base URL, the Gson converter and the RxJava 2 call adapter.
 */
package com.rentetia.qingliu.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public RetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(clientProvider);
  }

  public static RetrofitFactory create(Provider<OkHttpClient> clientProvider) {
    return new RetrofitFactory(clientProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient client) {
    return Preconditions.checkNotNull(AppModule.provideRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolving the client first means the client's own chain, interceptor and then client, runs
   * before Retrofit is built.
   */
  public static Retrofit provideRetrofit(Provider<OkHttpClient> clientProvider) {
    return provideRetrofit(clientProvider.get());
  }
}
