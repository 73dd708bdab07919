package com.rentetia.qingliu.core.http;

import retrofit2.m;

/**
 * 提供 RetrofitServiceFactory 的工厂
 */
public final class ServiceFactoryProvider implements a.a.b<RetrofitServiceFactory> {
    private final javax.a.a_2<m> retrofitProvider;

    public ServiceFactoryProvider(javax.a.a_2<m> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static RetrofitServiceFactory createServiceFactory(javax.a.a_2<m> retrofitProvider) {
        // Nothing is cached: each call builds a new RetrofitServiceFactory from what the provider
        // returns.
        return new RetrofitServiceFactory(retrofitProvider.b());
    }

    public static ServiceFactoryProvider create(javax.a.a_2<m> retrofitProvider) {
        return new ServiceFactoryProvider(retrofitProvider);
    }

    public RetrofitServiceFactory getServiceFactory() {
        return ServiceFactoryProvider.createServiceFactory(retrofitProvider);
    }

    @Override
    public RetrofitServiceFactory b() {
        return getServiceFactory();
    }
}
