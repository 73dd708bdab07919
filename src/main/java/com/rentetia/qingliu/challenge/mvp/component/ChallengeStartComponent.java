/*
 * Injection contract for ChallengeStartActivity: the builder takes a SelectContract.View2 and an
 * AppComponent, and build() yields a component whose inject fills in the activity.
 */
package com.rentetia.qingliu.challenge.mvp.component;

import com.rentetia.qingliu.challenge.mvp.contract.SelectContract;
import com.rentetia.qingliu.challenge.mvp.ui.activity.ChallengeStartActivity;
import com.rentetia.qingliu.core.di.AppComponent;

public interface ChallengeStartComponent {
    void inject(ChallengeStartActivity activity);

    interface Builder {
        Builder setModule(SelectContract.View2 module);

        Builder setAppComponent(AppComponent appComponent);

        ChallengeStartComponent build();
    }
}
