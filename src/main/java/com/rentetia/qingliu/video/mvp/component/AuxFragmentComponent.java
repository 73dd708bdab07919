/*
 * Declares how a VideoCommentDialog gets injected: a Builder takes a DiscussContract.View2 and an
 * AppComponent, build() returns the component, and inject then fills the dialog.
 */
package com.rentetia.qingliu.video.mvp.component;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.video.mvp.contract.DiscussContract;
import com.rentetia.qingliu.video.mvp.ui.fragment.VideoCommentDialog;

public interface AuxFragmentComponent {
  void inject(VideoCommentDialog VideoCommentDialog);
  interface Builder{
    AuxFragmentComponent build();

    Builder setAuxFragmentModule(DiscussContract.View2 auxFragmentModule);

    Builder setAppComponent(AppComponent appComponent);
  }
}
