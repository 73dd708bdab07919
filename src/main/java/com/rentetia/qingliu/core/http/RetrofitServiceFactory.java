/*
 * ServiceFactory backed by one Retrofit instance. Each createService call asks that Retrofit to
 * build an implementation of the given annotated interface.
 */
package com.rentetia.qingliu.core.http;

import retrofit2.Retrofit;

public class RetrofitServiceFactory implements ServiceFactory {
    private final Retrofit retrofit;

    RetrofitServiceFactory(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
