/*
 * Declares injection for a LiveIntroActivity, built from a LiveIntroContract.View2 and an
 * AppComponent.
 */
package com.rentetia.qingliu.video.mvp.component;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.video.mvp.contract.LiveIntroContract.View2;
import com.rentetia.qingliu.video.mvp.ui.activity.LiveIntroActivity;

public interface LiveIntroComponent {
  void inject(LiveIntroActivity LiveIntroActivity);

  interface Builder{
    LiveIntroComponent build();

    /**
     * DaggerLiveIntroComponent's Builder implements this and rejects null here with
     * NullPointerException.
     */
    Builder setLiveIntroModule(View2 liveIntroModule);

    Builder setAppComponent(AppComponent appComponent);
  }
}
