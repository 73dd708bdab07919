/*
 * Declares the injection component for VideoHistoryActivity. Its Builder takes the shared
 * AppComponent and a HistoryContract.View2, build() returns the component, and inject receives the
 * activity.
 */
package com.rentetia.qingliu.video.mvp.component;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.video.mvp.contract.HistoryContract;
import com.rentetia.qingliu.video.mvp.ui.activity.VideoHistoryActivity;

public interface VideoHistoryComponent {

    void inject(VideoHistoryActivity activity);

    interface Builder {

        VideoHistoryComponent build();

        Builder appComponent(AppComponent component);

        /**
         * historyModule and setHistoryModule take the view itself, not a module object. Like the
         * two AppComponent setters, both return the Builder for chaining.
         */
        Builder historyModule(HistoryContract.View2 historyModule);

        Builder setAppComponent(AppComponent component);

        Builder setHistoryModule(HistoryContract.View2 historyModule);
    }

}
