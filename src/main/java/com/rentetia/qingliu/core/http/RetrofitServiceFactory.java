package com.rentetia.qingliu.core.http;

import retrofit2.m;

public class RetrofitServiceFactory implements ServiceFactory {
    private final m retrofit;

    /**
     * This constructor is package-private, so only this package, such as ServiceFactoryProvider,
     * can construct it.
     */
    RetrofitServiceFactory(m retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public <T> T createService(Class<T> service) {
        return retrofit.a(service);
    }
}
