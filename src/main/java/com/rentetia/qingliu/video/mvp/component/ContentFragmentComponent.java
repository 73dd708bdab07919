/*
 * Declares injection for a DiscussListFragment, whose Builder must receive a
 * CommentListContract.View2 and an AppComponent before build() returns the component.
 */
package com.rentetia.qingliu.video.mvp.component;

import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.video.mvp.contract.CommentListContract;
import com.rentetia.qingliu.video.mvp.ui.fragment.DiscussListFragment;

public interface ContentFragmentComponent {
  void inject(DiscussListFragment DiscussListFragment);

  interface Builder{
    ContentFragmentComponent build();

    Builder setContentFragmentModule(CommentListContract.View2 contentFragmentModule);

    Builder setAppComponent(AppComponent appComponent);
  }
}
