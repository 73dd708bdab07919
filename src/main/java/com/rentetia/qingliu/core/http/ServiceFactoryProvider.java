/*
 * Dagger factory that turns an injected Retrofit provider into a RetrofitServiceFactory. get,
 * getServiceFactory and the static createServiceFactory all end in the same construction. Each get
 * therefore builds a new RetrofitServiceFactory around whatever Retrofit the provider returns at
 * that moment.
 */
package com.rentetia.qingliu.core.http;

import retrofit2.Retrofit;

/**
 * 提供 RetrofitServiceFactory 的工厂
 */
public final class ServiceFactoryProvider implements dagger.internal.Factory<RetrofitServiceFactory> {
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public ServiceFactoryProvider(javax.inject.Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static RetrofitServiceFactory createServiceFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
        // Calls retrofitProvider.get() every time, so caching depends on how that provider is
        // scoped.
        return new RetrofitServiceFactory(retrofitProvider.get());
    }

    public static ServiceFactoryProvider create(javax.inject.Provider<Retrofit> retrofitProvider) {
        return new ServiceFactoryProvider(retrofitProvider);
    }

    public RetrofitServiceFactory getServiceFactory() {
        return ServiceFactoryProvider.createServiceFactory(retrofitProvider);
    }

    @Override
    public RetrofitServiceFactory get() {
        return getServiceFactory();
    }
}
