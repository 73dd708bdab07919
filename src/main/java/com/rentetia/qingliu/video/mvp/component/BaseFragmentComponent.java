/*
 * Declares injection for a ChatCommentDialog, where the Builder supplies a ChatContract.View2 and
 * an AppComponent before build().
 */
package com.rentetia.qingliu.video.mvp.component;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.video.mvp.contract.ChatContract;
import com.rentetia.qingliu.video.mvp.ui.fragment.ChatCommentDialog;

public interface BaseFragmentComponent {
  void inject(ChatCommentDialog ChatCommentDialog);

  interface Builder{
    BaseFragmentComponent build();

    Builder chatView(ChatContract.View2 chatView);

    Builder setAppComponent(AppComponent appComponent);

    /**
     * This declares a second method for the AppComponent alongside setAppComponent, so any
     * implementation of this Builder must provide both.
     */
    Builder appComponent(AppComponent appComponent);
  }
}
