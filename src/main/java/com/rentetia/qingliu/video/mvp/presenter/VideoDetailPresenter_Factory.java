package com.rentetia.qingliu.video.mvp.presenter;

import com.rentetia.qingliu.core.http.ServiceFactory;
import com.rentetia.qingliu.video.mvp.contract.VideoDetailContract;

public final class VideoDetailPresenter_Factory implements  a.a.b {
    private javax.a.a_2<VideoDetailContract.View2> viewProvider;

    private javax.a.a_2<ServiceFactory> serviceFactoryProvider;

    /**
     * Builds a new presenter on every call; nothing is cached.
     */
    public VideoDetailPresenter get() {
        return provideInstance(viewProvider, serviceFactoryProvider);
    }

    @Override
    public Object b() {
        return get();
    }

    public static VideoDetailPresenter provideInstance(
            javax.a.a_2<VideoDetailContract.View2> viewProvider, javax.a.a_2<ServiceFactory> serviceFactoryProvider) {
        // Both providers are resolved at construction time, once per presenter.
        return new VideoDetailPresenter(viewProvider.b(), serviceFactoryProvider.b());
    }

    /** Proxies {@link VideoDetailPresenter#VideoDetailPresenter(VideoDetailContract.View2, ServiceFactory)}. */
    public static VideoDetailPresenter newInstance(VideoDetailContract.View2 view, ServiceFactory serviceFactory) {
        return new VideoDetailPresenter(view, serviceFactory);
    }
}
