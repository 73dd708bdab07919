/*
 * Declares injection for a VideoDetailFragment, whose Builder needs an AppComponent and two
 * different View2 types before build().
 */
package com.rentetia.qingliu.video.mvp.component;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.video.mvp.contract.VideoDetailContract.View2;
import com.rentetia.qingliu.video.mvp.ui.fragment.VideoDetailFragment;

public interface VideoDetailFragmentComponent {
  void inject(VideoDetailFragment VideoDetailFragment);

  interface Builder{
    VideoDetailFragmentComponent build();

    Builder setVideoDetailFragmentModule(View2 videoDetailFragmentModule);

    Builder setAppComponent(AppComponent appComponent);
    /**
     * Takes the VideoActionContract.View2, which is a different type from the imported
     * VideoDetailContract.View2 used above.
     */
    Builder setVideoDetailModule(com.rentetia.qingliu.video.mvp.contract.VideoActionContract.View2 videoDetailModule);

  }

}
