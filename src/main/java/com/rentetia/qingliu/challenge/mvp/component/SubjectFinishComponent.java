/*
 * Injection contract for SubjectFinishFragment, built from a ChallengeListContract.View2 and an
 * AppComponent; build() is called after both setters, and inject is then called on the fragment.
 */
package com.rentetia.qingliu.challenge.mvp.component;

import com.rentetia.qingliu.challenge.mvp.contract.ChallengeListContract;
import com.rentetia.qingliu.challenge.mvp.ui.fragment.SubjectFinishFragment;
import com.rentetia.qingliu.core.di.AppComponent;

public interface SubjectFinishComponent {
    void inject(SubjectFinishFragment fragment);

    interface Builder {
        Builder setModule(ChallengeListContract.View2 module);

        Builder setAppComponent(AppComponent appComponent);

        SubjectFinishComponent build();
    }
}
