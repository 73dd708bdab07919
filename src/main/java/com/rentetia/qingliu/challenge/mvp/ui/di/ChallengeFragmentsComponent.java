/*
 * Declares one injector for ChallengeRecordFragment and ChallengeDetailFragment, with overloads
 * chosen by the fragment's static type, and a builder that takes a RecordContract.View2 and an
 * AppComponent.
 */
package com.rentetia.qingliu.challenge.mvp.ui.di;

import com.rentetia.qingliu.challenge.mvp.contract.RecordContract;
import com.rentetia.qingliu.challenge.mvp.ui.fragment.ChallengeDetailFragment;
import com.rentetia.qingliu.challenge.mvp.ui.fragment.ChallengeRecordFragment;
import com.rentetia.qingliu.core.di.AppComponent;

public interface ChallengeFragmentsComponent {

  void inject(ChallengeRecordFragment fragment);

  void inject(ChallengeDetailFragment fragment);

  interface Builder {
    ChallengeFragmentsComponent build();

    Builder setModule(RecordContract.View2 view);

    Builder setAppComponent(AppComponent appComponent);
  }
}
