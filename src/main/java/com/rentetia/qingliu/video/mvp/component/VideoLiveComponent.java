/*
 * Declares injection for a VideoLiveActivity from a LiveListContract.View2 and an AppComponent.
 */
package com.rentetia.qingliu.video.mvp.component;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.video.mvp.contract.LiveListContract.View2;
import com.rentetia.qingliu.video.mvp.ui.activity.VideoLiveActivity;

public interface VideoLiveComponent {
  void inject(VideoLiveActivity VideoLiveActivity);

  interface Builder{
    VideoLiveComponent build();

    Builder setVideoLiveModule(View2 videoLiveModule);

    Builder setAppComponent(AppComponent appComponent);

    /**
     * This and the setter form below duplicate the set-prefixed methods, so an implementation must
     * provide both names for each input.
     */
    Builder appComponent(AppComponent appComponent);

    Builder videoLiveModule(View2 videoLiveModule);
  }
}
