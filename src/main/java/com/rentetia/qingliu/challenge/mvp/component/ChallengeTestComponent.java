/*
 * Declares one component that can inject two activities, ChallengeTestActivity and
 * KnowLedgeActivity, from the same PracticeContract.View2 and AppComponent given to its builder
 * before build() is called.
 */
package com.rentetia.qingliu.challenge.mvp.component;

import com.rentetia.qingliu.challenge.mvp.contract.PracticeContract;
import com.rentetia.qingliu.challenge.mvp.ui.activity.ChallengeTestActivity;
import com.rentetia.qingliu.challenge.mvp.ui.activity.KnowLedgeActivity;
import com.rentetia.qingliu.core.di.AppComponent;

public interface ChallengeTestComponent {
    void injectChallengeTest(ChallengeTestActivity activity);
    void injectKnowLedge(KnowLedgeActivity activity);

    interface Builder{
        Builder setModule(PracticeContract.View2 module);
        Builder setAppComponent(AppComponent appComponent);
        ChallengeTestComponent build();
    }
}
