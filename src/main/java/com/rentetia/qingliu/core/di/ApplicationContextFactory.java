/*
 * Dagger factory that turns the bound Application into the graph's Context by delegating to
 * AppModule.provideContext and rejecting a null result.
 */
package com.rentetia.qingliu.core.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  public ApplicationContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(applicationProvider);
  }

  public static ApplicationContextFactory create(Provider<Application> applicationProvider) {
    return new ApplicationContextFactory(applicationProvider);
  }

  public static Context provideContext(Application application) {
    // checkNotNull throws NullPointerException with this message instead of letting a null Context
    // into the graph.
    return Preconditions.checkNotNull(AppModule.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the Application from its provider at call time, so get() resolves the dependency afresh
   * on each call.
   */
  public static Context provideContext(Provider<Application> applicationProvider) {
    return provideContext(applicationProvider.get());
  }
}
