/*
 * Declares injection for a LiveDetailActivity from a LiveRoomContract.View2 and an AppComponent.
 */
package com.rentetia.qingliu.video.mvp.component;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.video.mvp.contract.LiveRoomContract.View2;
import com.rentetia.qingliu.video.mvp.ui.activity.LiveDetailActivity;

public interface LiveDetailComponent {
    void inject(LiveDetailActivity LiveDetailActivity);

    interface Builder{
        LiveDetailComponent build();

        Builder setLiveDetailModule(View2 liveDetailModule);

        Builder setAppComponent(AppComponent appComponent);

        /**
         * Each input has two declared setters, a set-prefixed one and a short form, so an
         * implementation must provide all four.
         */
        Builder appComponent(AppComponent appComponent);

        Builder liveDetailModule(View2 liveDetailModule);

    }
}
