/*
 * Dagger factory for the cache directory: it takes the Context from its provider, passes it to
 * AppModule.provideCacheDir, and fails with NullPointerException if that returns null.
 */
package com.rentetia.qingliu.core.di;

import android.content.Context;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheDirFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  public CacheDirFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // Each call resolves the Context again and asks for the directory anew; caching comes from the
    // DoubleCheck wrapper the component adds.
    return provideCacheDir(contextProvider);
  }

  public static CacheDirFactory create(Provider<Context> contextProvider) {
    return new CacheDirFactory(contextProvider);
  }

  public static File provideCacheDir(Context context) {
    return Preconditions.checkNotNull(AppModule.provideCacheDir(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static File provideCacheDir(Provider<Context> contextProvider) {
    return provideCacheDir(contextProvider.get());
  }
}
