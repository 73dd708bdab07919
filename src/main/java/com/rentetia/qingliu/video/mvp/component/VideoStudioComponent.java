/*
 * Declares injection for a VideoStudioActivity, built from a StudioListContract.View2 and an
 * AppComponent.
 */
package com.rentetia.qingliu.video.mvp.component;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.video.mvp.contract.StudioListContract.View2;
import com.rentetia.qingliu.video.mvp.ui.activity.VideoStudioActivity;

public interface VideoStudioComponent {
  void inject(VideoStudioActivity videoStudioActivity);

  interface Builder{
    VideoStudioComponent build();

    /**
     * DaggerVideoStudioComponent's Builder forwards this to videoStudioModule.
     */
    Builder setVideoStudioModule(View2 videoStudioModule);

    Builder setAppComponent(AppComponent appComponent);
  }

}
