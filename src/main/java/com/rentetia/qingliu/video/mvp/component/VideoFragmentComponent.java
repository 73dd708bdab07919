/*
 * Declares injection for a VideoFragment, built from a VideoContract.View2 and an AppComponent.
 */
package com.rentetia.qingliu.video.mvp.component;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.video.mvp.contract.VideoContract.View2;
import com.rentetia.qingliu.video.mvp.ui.fragment.VideoFragment;

public interface VideoFragmentComponent {
  void inject(VideoFragment videoFragment);

  interface Builder{
    VideoFragmentComponent build();

    /**
     * The View2 here is the imported VideoContract.View2.
     */
    Builder setVideoFragmentModule(View2 videoFragmentModule);

    Builder setAppComponent(AppComponent appComponent);
  }
}
