/*
 * Declares the injector for ChallengeFragment and a builder that must receive both a
 * HomeContract.View2 and an AppComponent before build.
 */
package com.rentetia.qingliu.challenge.mvp.ui.di;

import com.rentetia.qingliu.challenge.mvp.contract.HomeContract;
import com.rentetia.qingliu.challenge.mvp.ui.fragment.ChallengeFragment;
import com.rentetia.qingliu.core.di.AppComponent;

/** 组件
 *
 */
public interface ChallengeFragmentComponent {

  void inject(ChallengeFragment fragment);

  interface Builder {
    Builder setModule(HomeContract.View2 view);

    Builder setAppComponent(AppComponent appComponent);

    ChallengeFragmentComponent build();
  }
}
