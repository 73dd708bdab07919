/*
 * Declares the injection component for VideoDetailActivity. Its Builder takes the shared
 * AppComponent and a VideoActionContract.View2, build() returns the component, and inject receives
 * the activity.
 */
package com.rentetia.qingliu.video.mvp.component;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.video.mvp.contract.VideoActionContract;
import com.rentetia.qingliu.video.mvp.ui.activity.VideoDetailActivity;

public interface VideoDetailComponent {

    void inject(VideoDetailActivity activity);

    interface Builder {

        VideoDetailComponent build();

        Builder appComponent(AppComponent component);

        /**
         * detailModule and setDetailModule take the view itself, not a module object. Like the two
         * AppComponent setters, both return the Builder so calls can be chained.
         */
        Builder detailModule(VideoActionContract.View2 detailModule);

        Builder setAppComponent(AppComponent component);

        Builder setDetailModule(VideoActionContract.View2 detailModule);
    }

}
