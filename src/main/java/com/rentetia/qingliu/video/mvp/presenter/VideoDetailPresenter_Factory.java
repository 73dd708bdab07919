/*
 * Supplies VideoDetailPresenter instances to Dagger from two providers, one for the view and one
 * for the ServiceFactory. get() goes through provideInstance, which asks both providers again on
 * every call, so each get() returns a new presenter. newInstance builds a presenter directly from
 * values the caller already holds.
 */
package com.rentetia.qingliu.video.mvp.presenter;

import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.video.mvp.contract.VideoDetailContract;

public final class VideoDetailPresenter_Factory implements  dagger.internal.Factory<VideoDetailPresenter> {
    /**
     * The providers are stored rather than their values, so the view and ServiceFactory are
     * resolved only when get() runs.
     */
    private javax.inject.Provider<VideoDetailContract.View2> viewProvider;

    private javax.inject.Provider<ServiceFactory> serviceFactoryProvider;

    public VideoDetailPresenter_Factory(
            javax.inject.Provider<VideoDetailContract.View2> viewProvider, javax.inject.Provider<ServiceFactory> serviceFactoryProvider) {
        this.viewProvider = viewProvider;
        this.serviceFactoryProvider = serviceFactoryProvider;
    }

    public VideoDetailPresenter get() {
        return provideInstance(viewProvider, serviceFactoryProvider);
    }

    public static VideoDetailPresenter provideInstance(
            javax.inject.Provider<VideoDetailContract.View2> viewProvider, javax.inject.Provider<ServiceFactory> serviceFactoryProvider) {
        return new VideoDetailPresenter(viewProvider.get(), serviceFactoryProvider.get());
    }

    /** Proxies {@link VideoDetailPresenter#VideoDetailPresenter(VideoDetailContract.View2, ServiceFactory)}. */
    public static VideoDetailPresenter newInstance(VideoDetailContract.View2 view, ServiceFactory serviceFactory) {
        return new VideoDetailPresenter(view, serviceFactory);
    }
}
